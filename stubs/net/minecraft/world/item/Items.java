// Stand-in for Minecraft's vanilla items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_42411_ = new BowItem(new Item.Properties());
    public static final Item f_42412_ = new ArrowItem(new Item.Properties());
    public static final Item f_42401_ = new Item(new Item.Properties());
    public static final Item f_42398_ = new Item(new Item.Properties());
}
