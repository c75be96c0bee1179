// Stand-in for Forge's PlayerDestroyItemEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no hand, unlike Forge's event, which also reports the hand.
 */
public class PlayerDestroyItemEvent extends Event {
    private final Player player;
    private final ItemStack original;

    public PlayerDestroyItemEvent(Player player, ItemStack original) { this.player = player; this.original = original; }

    public Player getEntity() { return player; }
    public ItemStack getOriginal() { return original; }
}
