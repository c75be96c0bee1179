// Stand-in for Minecraft's arrow entity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.player.Player;

public class AbstractArrow {
    public float speed;
    public double baseDamage = 2.0;
    public byte pierceLevel;
    public int knockback;

    /**
     * Keeps only the speed; the game sets the arrow's motion from all the arguments.
     */
    public void m_37251_(Player shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) { this.speed = speed; }
    public void m_36781_(double damage) { baseDamage = damage; }
    public void m_36767_(byte level) { pierceLevel = level; }
    public void m_36735_(int knockback) { this.knockback = knockback; }
}
