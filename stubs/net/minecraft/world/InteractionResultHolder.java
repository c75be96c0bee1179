// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft.world;

/**
 * Keeps only a consumed flag, where the game's holder keeps a full InteractionResult.
 */
public record InteractionResultHolder<T>(boolean consumed, T object) {
    public static <T> InteractionResultHolder<T> m_19100_(T object) { return new InteractionResultHolder<>(false, object); }
}
