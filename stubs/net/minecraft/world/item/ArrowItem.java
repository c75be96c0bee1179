// Stand-in for Minecraft's ArrowItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) { super(properties); }
    /**
     * Ignores its arguments; the game builds the arrow at the shooter from the stack.
     */
    public AbstractArrow m_6394_(Level level, ItemStack stack, Player shooter) { return new AbstractArrow(); }
}
