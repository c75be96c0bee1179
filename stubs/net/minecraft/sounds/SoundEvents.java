// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Plain strings, where Minecraft uses SoundEvent objects.
     */
    public static final String f_11687_ = "entity.arrow.shoot";
    public static final String f_12018_ = "entity.item.break";
}
