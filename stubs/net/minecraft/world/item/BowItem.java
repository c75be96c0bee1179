// Stand-in for Minecraft's BowItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Unlike the game's bow, no arrow-nock event is posted before the arrow check.
        ItemStack bow = player.m_21120_(hand);
        if (!player.m_150110_().f_35937_ && player.m_6298_(bow).m_41619_()) {
            return InteractionResultHolder.m_19100_(bow);
        }
        player.m_6672_(hand);
        return new InteractionResultHolder<>(true, bow);
    }
}
