/*
 * A BowItem subclass that cannot be drawn: it reports UseAnim.NONE and 0 from m_8105_, and its
 * m_7203_ only plays f_12018_ and returns the held stack through m_19100_. It differs from the
 * other two broken items only in m_6832_, which accepts Items.f_42398_ alone.
 */
package com.example.brokenbows.items;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class BrokenStickBow extends BowItem {
    public BrokenStickBow(Item.Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 0;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // 只播放破损音效
        player.m_5496_(SoundEvents.f_12018_, 0.5F, 0.8F);
        // 返回原始物品,不触发任何使用动作
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return repair.m_41720_() == Items.f_42398_;
    }
}
