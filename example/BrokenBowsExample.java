// The game's part (see README): loads the mod as Forge does and plays a player through its jobs.
import static net.minecraft.world.InteractionHand.MAIN_HAND;

import com.example.brokenbows.BrokenBowsMod;
import com.example.brokenbows.events.BowEvents;
import com.example.brokenbows.items.ModItems;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;

/**
 * Holds helpers that the tests inherit, and a main that prints what the mod does to a held bow in
 * three cases: wearing it out, drawing it too long, and right-clicking each broken bow.
 */
public class BrokenBowsExample {
    // Forge constructs the @Mod class, then joins each @Mod.EventBusSubscriber class to its bus.
    static void load() {
        new BrokenBowsMod();
        // The bus ignores a second register call with the same class, so running load again adds
        // no duplicate listeners.
        MinecraftForge.EVENT_BUS.register(BowEvents.class);
    }

    // A player holding the item in the main hand, with arrows in slot 8.
    static Player player(Item item, int arrows) {
        Player player = new Player();
        player.m_21008_(MAIN_HAND, new ItemStack(item));
        // Slot 8 keeps the arrows apart from the main hand at slot 0 and the off hand at 36;
        // m_6298_ still finds them by scanning every slot.
        player.m_150109_().items[8] = new ItemStack(Items.f_42412_, arrows);
        return player;
    }

    static List<Item> brokenBows() {
        // The entries come back in registration order, which the tests read as the string, stick
        // and both bows.
        return ModItems.ITEMS.getEntries().stream().map(entry -> (Item) entry.get()).toList();
    }

    static int arrows(Player player) {
        return player.m_150109_().items[8].m_41613_();
    }

    static void tick(Player player, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            player.tick();
        }
    }

    static String inHand(Player player) {
        ItemStack stack = player.m_21120_(MAIN_HAND);
        // An empty hand reads "nothing", because m_41619_ also treats a count of zero as empty.
        return (stack.m_41619_() ? "nothing" : stack.m_41720_().getClass().getSimpleName()) + ", arrows left " + arrows(player);
    }

    public static void main(String[] args) {
        // load must come first, because brokenBows calls RegistryObject.get, which throws for an
        // entry not yet created.
        load();

        Player player = player(Items.f_42411_, 64);
        // Each pass puts a fresh bow in hand and wears it out, all drawing on the same 64 arrows.
        for (int bow = 1; bow <= 8; bow++) {
            player.m_21008_(MAIN_HAND, new ItemStack(Items.f_42411_));
            player.wearOut();
            System.out.println("bow " + bow + " wore out, in hand: " + inHand(player));
        }

        player = player(Items.f_42411_, 16);
        player.rightClick(MAIN_HAND);
        // Each pass ticks only the gap from f_19797_, so the player stands at 120 and then 140
        // total ticks: first 120 ticks, then 20 more.
        for (int ticks = 120; ticks <= 140; ticks += 20) {
            tick(player, ticks - player.f_19797_);
            System.out.println("bow drawn for " + ticks + " ticks, in hand: " + inHand(player) + ", drawing " + player.m_6117_()
                    + ", sounds " + player.heard);
        }
        // The level started empty for this player, so the arrow from the break is at index 0.
        AbstractArrow arrow = (AbstractArrow) player.f_19853_.entities.get(0);
        System.out.println("arrow shot: speed " + arrow.speed + ", damage " + arrow.baseDamage);

        for (Item broken : brokenBows()) {
            player = player(broken, 16);
            ItemStack stack = player.m_21120_(MAIN_HAND);
            // The string is built left to right, so rightClick runs before m_6117_ and heard are
            // read, and they show the effect of the click.
            System.out.println(inHand(player) + "; right click cancelled " + player.rightClick(MAIN_HAND)
                    + ", drawing " + player.m_6117_() + ", sounds " + player.heard
                    + ", mended by string " + broken.m_6832_(stack, new ItemStack(Items.f_42401_))
                    + ", by stick " + broken.m_6832_(stack, new ItemStack(Items.f_42398_)));
        }
    }
}
