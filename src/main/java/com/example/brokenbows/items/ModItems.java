/*
 * Declares the mod's items through a DeferredRegister: each RegistryObject wraps a supplier that
 * builds one broken bow, and those suppliers run only after register attaches ITEMS to the mod
 * event bus. All three items share one property chain and are placed in BROKEN_BOWS_TAB, whose
 * icon is an Items.f_42411_ stack. register must be called during mod construction, as
 * BrokenBowsMod does, so ITEMS is on the bus before the registry events fire.
 */
package com.example.brokenbows.items;

import com.example.brokenbows.BrokenBowsMod;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The namespace is MOD_ID, so the ids below become brokenbows:broken_string_bow and so on.
     */
    public static final DeferredRegister<Item> ITEMS = 
        DeferredRegister.create(ForgeRegistries.ITEMS, BrokenBowsMod.MOD_ID);

    // 创建创造模式标签页
    public static final CreativeModeTab BROKEN_BOWS_TAB = new CreativeModeTab("broken_bows_tab") {
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(Items.f_42411_);
        }

        @Override
        public boolean hasSearchBar() {
            return false;
        }

        // 设置配方书文件夹图标
        @Override
        public int getRecipeFolderIcon() {
            return 3;
        }
    };

    /**
     * The supplier runs when the DeferredRegister fires, not when the class loads; every item uses
     * m_41487_(1) and m_41503_(0) with the same tab and Rarity.COMMON.
     */
    public static final RegistryObject<Item> BROKEN_STRING_BOW = ITEMS.register("broken_string_bow",
            () -> new BrokenStringBow(new Item.Properties()
                    .m_41491_(BROKEN_BOWS_TAB)
                    .m_41487_(1)
                    .m_41503_(0)
                    .m_41497_(Rarity.COMMON)
                    .m_41495_(Items.f_41852_)));

    public static final RegistryObject<Item> BROKEN_STICK_BOW = ITEMS.register("broken_stick_bow",
            () -> new BrokenStickBow(new Item.Properties()
                    .m_41491_(BROKEN_BOWS_TAB)
                    .m_41487_(1)
                    .m_41503_(0)
                    .m_41497_(Rarity.COMMON)
                    .m_41495_(Items.f_41852_)));

    public static final RegistryObject<Item> BROKEN_BOTH_BOW = ITEMS.register("broken_both_bow",
            () -> new BrokenBothBow(new Item.Properties()
                    .m_41491_(BROKEN_BOWS_TAB)
                    .m_41487_(1)
                    .m_41503_(0)
                    .m_41497_(Rarity.COMMON)
                    .m_41495_(Items.f_41852_)));

    public static void register(IEventBus eventBus) {
        System.out.println("[Broken Bows] 初始化物品注册...");
        System.out.println("即将注册的物品列表：");
        // getId() already works here, before ITEMS is attached, because each id is fixed by its
        // register call.
        System.out.println("1. " + BROKEN_STRING_BOW.getId());
        System.out.println("2. " + BROKEN_STICK_BOW.getId());
        System.out.println("3. " + BROKEN_BOTH_BOW.getId());

        ITEMS.register(eventBus);

        // Counts the entries made by the three ITEMS.register calls above, so this prints 3.
        System.out.println("[Broken Bows] 成功注册 " + ITEMS.getEntries().size() + " 个物品");
        System.out.println("----------------------------------");
    }
}
