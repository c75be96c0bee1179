// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

public class Level {
    public boolean f_46443_;
    public final List<Object> entities = new ArrayList<>();

    public boolean m_7967_(Object entity) { return entities.add(entity); }
}
