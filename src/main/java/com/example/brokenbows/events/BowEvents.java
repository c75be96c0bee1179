/*
 * Turns bow use into breakage: when an Items.f_42411_ stack is destroyed, or a player keeps using
 * one for more than OVERDRAW_TICKS, it gives or swaps in one of the three broken items from
 * ModItems and takes an arrow. onStartDrawing stores the player's f_19797_ in drawStartTimes, and
 * onBowDrawing reads it each tick to measure the draw, removing the entry once it fires. A
 * highest-priority right-click handler cancels any use of the broken items.
 */
package com.example.brokenbows.events;

import com.example.brokenbows.BrokenBowsMod;
import com.example.brokenbows.items.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BrokenBowsMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BowEvents {
    private static final Random random = new Random();
    /**
     * Compared with a strict >, so a draw started at tick 1000 first triggers at tick 1121.
     */
    private static final int OVERDRAW_TICKS = 120; // 6秒 (20ticks = 1秒)
    /**
     * Start tick per player; a later right-click overwrites the old entry, and only onBowDrawing
     * removes one.
     */
    private static final Map<Player, Integer> drawStartTimes = new HashMap<>();

    // 弓破损时的随机掉落逻辑
    @SubscribeEvent
    public static void onBowBreak(PlayerDestroyItemEvent event) {
        if (event.getOriginal().m_41720_() == Items.f_42411_) {
            double chance = random.nextDouble();
            ItemStack brokenBow = ItemStack.f_41583_;
            
            // Roll buckets: below 0.2 gives string, 0.2 to 0.4 gives stick, 0.4 to 0.6 gives both;
            // for example, 0.5 gives BROKEN_BOTH_BOW, while 0.7 builds nothing and leaves
            // ItemStack.f_41583_.
            if (chance < 0.2) {
                brokenBow = new ItemStack(ModItems.BROKEN_STRING_BOW.get());
            } else if (chance < 0.4) {
                brokenBow = new ItemStack(ModItems.BROKEN_STICK_BOW.get());
            } else if (chance < 0.6) {
                brokenBow = new ItemStack(ModItems.BROKEN_BOTH_BOW.get());
            }
            
            // Arrow use and m_36356_ happen only when the chosen stack reports false from
            // m_41619_.
            if (!brokenBow.m_41619_()) {
                // 消耗一支箭
                consumeArrow(event.getEntity(), event.getOriginal());
                event.getEntity().m_36356_(brokenBow);
            }
        }
    }

    // 开始拉弓事件
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onStartDrawing(PlayerInteractEvent.RightClickItem event) {
        // Records the start only when f_46443_ of the player's f_19853_ is false and the used
        // stack's m_41720_() is Items.f_42411_.
        if (!event.getEntity().f_19853_.f_46443_ && event.getItemStack().m_41720_() == Items.f_42411_) {
            drawStartTimes.put(event.getEntity(), event.getEntity().f_19797_);
        }
    }

    // 检查拉弓时长
    @SubscribeEvent
    public static void onBowDrawing(TickEvent.PlayerTickEvent event) {
        // Checks once per tick in the END phase, under the same f_46443_ guard as onStartDrawing,
        // while m_6117_() holds and the m_21211_() stack's item is Items.f_42411_.
        if (event.phase == TickEvent.Phase.END && !event.player.f_19853_.f_46443_ && event.player.m_6117_() 
            && event.player.m_21211_().m_41720_() == Items.f_42411_) {
            
            Integer startTime = drawStartTimes.get(event.player);
            if (startTime != null && event.player.f_19797_ - startTime > OVERDRAW_TICKS) {
                // 强制生成破损的弓
                double chance = random.nextDouble();
                ItemStack brokenBow = ItemStack.f_41583_;
                
                // 断弦、断弓臂各占47%，两者皆断占6%
                if (chance < 0.47) {
                    brokenBow = new ItemStack(ModItems.BROKEN_STRING_BOW.get());
                } else if (chance < 0.94) {
                    brokenBow = new ItemStack(ModItems.BROKEN_STICK_BOW.get());
                } else {  
                    brokenBow = new ItemStack(ModItems.BROKEN_BOTH_BOW.get());
                }
                
                // 消耗一支箭
                consumeArrow(event.player, event.player.m_21211_());
                
                // 直接替换手中的弓
                event.player.m_21008_(event.player.m_7655_(), brokenBow);
                
                // 停止拉弓动作
                event.player.m_5810_();
                
                // 发射短距离箭
                spawnShortRangeArrow(event.player, event.player.m_21211_());
                
                // Clearing the entry stops later ticks from triggering again off the same start.
                drawStartTimes.remove(event.player);
            }
        }
    }

    /**
     * Takes one arrow from the stack m_6298_ returns for bowStack, unless m_150110_().f_35937_ is
     * set; if that arrow stack reports m_41619_, the inventory is left untouched.
     */
    private static void consumeArrow(Player player, ItemStack bowStack) {
        // 如果玩家在创造模式,不消耗箭
        if (!player.m_150110_().f_35937_) {
            ItemStack arrowStack = player.m_6298_(bowStack);
            
            // 如果玩家有箭才消耗
            if (!arrowStack.m_41619_()) {
                arrowStack.m_41774_(1);  // 消耗一支箭
                
                // 如果箭用完了就移除空箭
                if (arrowStack.m_41619_() && !player.m_150109_().m_36054_(arrowStack)) {
                    player.m_36176_(arrowStack, false);
                }
            }
        }
    }

    /**
     * Adds one arrow entity to the player's level, falling back to a fresh Items.f_42412_ stack
     * when m_6298_ finds none; this method never calls m_41774_, because consumeArrow already took
     * the arrow.
     */
    private static void spawnShortRangeArrow(Player player, ItemStack bowStack) {
        Level world = player.f_19853_;
        ItemStack arrowStack = player.m_6298_(bowStack);
        
        // 如果没有箭,使用默认箭
        if (arrowStack.m_41619_()) {
            arrowStack = new ItemStack(Items.f_42412_);
        }
        
        // 创建箭矢
        AbstractArrow arrow;
        if (arrowStack.m_41720_() instanceof ArrowItem arrowItem) {
            arrow = arrowItem.m_6394_(world, arrowStack, player);
        } else {
            // This branch relies on Items.f_42412_ being an ArrowItem; otherwise the cast throws
            // ClassCastException.
            arrow = ((ArrowItem)Items.f_42412_).m_6394_(world, arrowStack, player);
        }
        
        arrow.m_37251_(
            player,
            player.m_146909_(),
            player.m_146908_(),
            0.0F,
            0.5F,  
            1.0F    
        );
        
        arrow.m_36781_(0.1);
        arrow.m_36767_((byte) 0);
        arrow.m_36735_(0);
        
        world.m_7967_(arrow);
        
        player.m_5496_(
            SoundEvents.f_11687_, 
            0.5F, 
            1.0F
        );
    }

    // 阻止破损弓的使用
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onItemUse(PlayerInteractEvent.RightClickItem event) {
        // Registered at HIGHEST so the cancel happens before lower-priority RightClickItem
        // handlers such as onStartDrawing run.
        ItemStack stack = event.getItemStack();
        if (isBrokenBow(stack)) {
            event.setCanceled(true);
            event.getEntity().m_5496_(SoundEvents.f_12018_, 0.5F, 0.8F);
        }
    }

    /**
     * Matches by identity against the three registered items; a stack that reports m_41619_
     * returns false before any get() call.
     */
    private static boolean isBrokenBow(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }

        return stack.m_41720_() == ModItems.BROKEN_STRING_BOW.get() ||
               stack.m_41720_() == ModItems.BROKEN_STICK_BOW.get() ||
               stack.m_41720_() == ModItems.BROKEN_BOTH_BOW.get();
    }

}
