// Stand-in for Minecraft's CreativeModeTab with Forge's additions.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    public CreativeModeTab(String label) {}

    public abstract ItemStack m_6976_();

    public boolean hasSearchBar() { return true; }
    public int getRecipeFolderIcon() { return -1; }
}
