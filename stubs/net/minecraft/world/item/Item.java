// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public final CreativeModeTab category;

    public Item(Properties properties) { category = properties.tab; }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; }

    public static class Properties {
        private CreativeModeTab tab;

        public Properties m_41491_(CreativeModeTab tab) {
            this.tab = tab;
            return this;
        }

        /**
         * Stack size, durability, rarity and remainder are dropped here; the game's properties
         * keep them.
         */
        public Properties m_41487_(int maxStackSize) { return this; }
        public Properties m_41503_(int durability) { return this; }
        public Properties m_41497_(Rarity rarity) { return this; }
        public Properties m_41495_(Item craftRemainder) { return this; }
    }
}
