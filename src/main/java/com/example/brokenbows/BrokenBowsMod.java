/*
 * Boots the mod: the constructor hands the mod event bus to ModItems.register so the three items
 * are queued for registration, then subscribes the static handlers of BowEvents on the Forge event
 * bus.
 */
package com.example.brokenbows;

import com.example.brokenbows.events.BowEvents;
import com.example.brokenbows.items.ModItems;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(BrokenBowsMod.MOD_ID)
public class BrokenBowsMod {
    public static final String MOD_ID = "brokenbows";
    
    public BrokenBowsMod() {
        System.out.println("[brokenbows] 模组初始化开始");  // 初始化日志
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        ModItems.register(modEventBus);
        
        // 确保事件类正确注册
        MinecraftForge.EVENT_BUS.register(BowEvents.class);
        
        System.out.println("[brokenbows] 模组初始化完成");  // 完成日志
    }
}
