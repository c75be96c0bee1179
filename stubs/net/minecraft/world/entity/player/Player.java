// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player {
    public final Level f_19853_ = new Level();
    public int f_19797_;
    public final List<String> heard = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand;

    // Forge posts the right click; the item's use follows unless it was cancelled.
    public boolean rightClick(InteractionHand hand) {
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, m_21120_(hand)));
        if (!cancelled) {
            m_21120_(hand).m_41720_().m_7203_(f_19853_, this, hand);
        }
        return cancelled;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        f_19797_++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    // The stack in hand wears out; Forge posts the event with the stack as it was.
    public void wearOut() {
        ItemStack original = m_21120_(MAIN_HAND).m_41777_();
        m_21120_(MAIN_HAND).m_41774_(1);
        MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(this, original));
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    /**
     * Both rotations are fixed at zero here; the game returns the player's actual rotation.
     */
    public float m_146909_() { return 0; }
    public float m_146908_() { return 0; }
    /**
     * The sound is only recorded in heard, never played.
     */
    public void m_5496_(String sound, float volume, float pitch) { heard.add(sound); }
    // The main hand holds the first slot, the off hand the last.
    int slot(InteractionHand hand) { return hand == MAIN_HAND ? 0 : 36; }
    public ItemStack m_21120_(InteractionHand hand) { return inventory.items[slot(hand)]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { inventory.items[slot(hand)] = stack; }
    public InteractionHand m_7655_() { return usedHand; }
    public void m_6672_(InteractionHand hand) { useItem = m_21120_(usedHand = hand); }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }
    public void m_5810_() { useItem = ItemStack.f_41583_; }

    /**
     * Held arrows are not checked first here, and a creative player with no arrows gets an empty
     * stack where the game gives a new arrow.
     */
    public ItemStack m_6298_(ItemStack weapon) {
        if (!(weapon.m_41720_() instanceof BowItem)) {
            return ItemStack.f_41583_;
        }
        for (ItemStack stack : inventory.items) {
            if (stack.m_41720_() instanceof ArrowItem) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    /**
     * The stack itself goes into the level; the game wraps it in a new item entity.
     */
    public void m_36176_(ItemStack stack, boolean traceItem) {
        if (!stack.m_41619_()) {
            f_19853_.m_7967_(stack);
        }
    }

    public static class Abilities {
        public boolean f_35937_;
    }

    public static class Inventory {
        public final ItemStack[] items = new ItemStack[37];

        Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

        /**
         * Puts the whole stack in the first empty main slot; the game also tops up matching
         * stacks.
         */
        public boolean m_36054_(ItemStack stack) {
            for (int slot = 0; slot < 36 && !stack.m_41619_(); slot++) {
                if (items[slot].m_41619_()) {
                    items[slot] = stack;
                    return true;
                }
            }
            return false;
        }
    }
}
