/*
 * Runs the mod under JUnit through the example's helpers. The mod is loaded once before all tests,
 * and the tests then check registration, worn-out bows, over-long draws and the broken bows'
 * refusals. Random outcomes are counted over RUNS trials by assertShares, and each share must be
 * within 0.05 of the expected one. Each test builds its own Player, but the listeners stay on the
 * static Forge bus for the whole class.
 */
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.brokenbows.items.ModItems;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BrokenBowsTest extends BrokenBowsExample {
    /**
     * With 4000 runs a share of 0.2 has a standard deviation near 0.0063 (the square root of 0.2 ×
     * 0.8 / 4000), well inside the 0.05 tolerance. A player given RUNS arrows cannot run out,
     * because each break takes at most one arrow.
     */
    static final int RUNS = 4000;

    @BeforeAll
    static void loadMod() {
        load();
    }

    @Test
    void loadingRegistersTheThreeBrokenBowsInTheirTab() {
        // The order matters: brokenBows().get(kind) and assertShares index the bows 0, 1 and 2 as
        // the string, stick and both bows.
        assertEquals(List.of("brokenbows:broken_string_bow BrokenStringBow", "brokenbows:broken_stick_bow BrokenStickBow",
                "brokenbows:broken_both_bow BrokenBothBow"), ModItems.ITEMS.getEntries().stream()
                .map(entry -> entry.getId() + " " + entry.get().getClass().getSimpleName()).toList());
        brokenBows().forEach(bow -> assertSame(ModItems.BROKEN_BOWS_TAB, bow.category));
        assertSame(Items.f_42411_, ModItems.BROKEN_BOWS_TAB.m_6976_().m_41720_());
        assertFalse(ModItems.BROKEN_BOWS_TAB.hasSearchBar());
    }

    @Test
    void wornOutBowsLeaveBrokenBowsForAnArrowEach() {
        Player player = player(Items.f_42411_, RUNS);
        // The expected shares are, in order, 0.2 each for the string, stick and both bows, and 0.4
        // for nothing left in hand.
        Map<Item, Integer> counts = assertShares(player, player::wearOut, 0.2, 0.2, 0.2, 0.4);
        // Each broken bow costs one arrow, so the arrows left equal the runs that left nothing;
        // for example, 4000 runs with 1600 empty give 2400 broken bows and 1600 arrows left.
        assertEquals(counts.get(Items.f_41852_), arrows(player));

        Player creative = player(Items.f_42411_, 64);
        // For the creative player only the three bow shares are passed, so the share that leaves
        // nothing is not checked.
        creative.m_150110_().f_35937_ = true;
        assertShares(creative, creative::wearOut, 0.2, 0.2, 0.2);
        Player stickHolder = player(Items.f_42398_, 64);
        stickHolder.wearOut();
        // Neither the creative player nor a player wearing out a non-bow loses an arrow, so each
        // keeps 64, for 128 in all.
        assertEquals(128, arrows(creative) + arrows(stickHolder));
    }

    @Test
    void bowHeldDrawnPast120TicksBreaksAndShootsAWeakArrow() {
        Player player = player(Items.f_42398_, 64);
        // The bow goes in the off hand and a stick in the main hand, so the draw only breaks if
        // the mod acts on the hand actually used.
        player.m_21008_(OFF_HAND, new ItemStack(Items.f_42411_));
        player.rightClick(OFF_HAND);
        tick(player, 120);
        // At exactly 120 ticks the bow is still drawn and nothing has been shot; the break comes
        // on the next tick.
        assertTrue(player.m_6117_() && player.f_19853_.entities.isEmpty());
        player.tick();
        assertFalse(player.m_6117_());
        assertEquals(63, arrows(player));
        assertTrue(brokenBows().contains(player.m_21120_(OFF_HAND).m_41720_()) && player.m_21120_(MAIN_HAND).m_41720_() == Items.f_42398_);
        AbstractArrow arrow = (AbstractArrow) player.f_19853_.entities.get(0);
        // The arrow's baseDamage starts at 2.0, so the 0.1 read here was set by the mod, along
        // with a speed of 0.5 and zero pierce and knockback.
        assertEquals("0.5 0.1 0 0", arrow.speed + " " + arrow.baseDamage + " " + arrow.pierceLevel + " " + arrow.knockback);
        assertEquals(List.of(SoundEvents.f_11687_), player.heard);

        Player client = player(Items.f_42411_, 64);
        // On the client side the draw must carry on past 121 ticks without breaking.
        client.f_19853_.f_46443_ = true;
        client.rightClick(MAIN_HAND);
        tick(client, 121);
        assertTrue(client.m_6117_());

        Player archer = player(Items.f_42411_, RUNS);
        // Over 121-tick draws, the string and stick bows each come out near 0.47 and the both bow
        // near 0.06; the share that leaves nothing is not checked.
        assertShares(archer, () -> {
            archer.rightClick(MAIN_HAND);
            tick(archer, 121);
        }, 0.47, 0.47, 0.06);
    }

    @Test
    void brokenBowsRefuseToDrawAndTakeOnlyTheirOwnMaterials() {
        for (int kind = 0; kind < 3; kind++) {
            BowItem bow = (BowItem) brokenBows().get(kind);
            Player player = player(bow, 64);
            ItemStack stack = player.m_21120_(MAIN_HAND);
            // rightClick returns the cancelled flag, so true means a listener cancelled the click
            // and the item's use never ran.
            assertTrue(player.rightClick(MAIN_HAND));
            // Called directly, use must neither consume the action nor start a draw.
            assertFalse(bow.m_7203_(player.f_19853_, player, MAIN_HAND).consumed() || player.m_6117_());
            // Two break sounds are expected: one from the cancelled click and one from the direct
            // use call.
            assertEquals(List.of(SoundEvents.f_12018_, SoundEvents.f_12018_), player.heard);
            assertEquals(UseAnim.NONE, bow.m_6164_(stack));
            assertEquals(0, bow.m_8105_(stack));
            // string mends all but the stick bow, a stick all but the string bow
            assertEquals(kind != 1, bow.m_6832_(stack, new ItemStack(Items.f_42401_)));
            assertEquals(kind != 0, bow.m_6832_(stack, new ItemStack(Items.f_42398_)));
            // Arrows mend none of the three bows.
            assertFalse(bow.m_6832_(stack, new ItemStack(Items.f_42412_)));
        }
    }

    // Checks the shares of what the action leaves of a new bow in hand: the broken bows, then nothing.
    private static Map<Item, Integer> assertShares(Player player, Runnable action, double... shares) {
        Map<Item, Integer> counts = new HashMap<>();
        for (int run = 0; run < RUNS; run++) {
            player.m_21008_(MAIN_HAND, new ItemStack(Items.f_42411_));
            action.run();
            // An emptied stack reports f_41852_ through m_41720_, so every run that leaves nothing
            // is counted under that one key.
            counts.merge(player.m_21120_(MAIN_HAND).m_41720_(), 1, Integer::sum);
        }
        for (int kind = 0; kind < shares.length; kind++) {
            // Kinds 0 to 2 map to the broken bows and kind 3 to the empty item; an item that never
            // turned up counts as 0.
            assertEquals(shares[kind], counts.getOrDefault(kind < 3 ? brokenBows().get(kind) : Items.f_41852_, 0) / (double) RUNS, 0.05);
        }
        return counts;
    }
}
