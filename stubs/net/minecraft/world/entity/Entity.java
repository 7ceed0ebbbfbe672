// Stand-in for Minecraft: an entity with a type, a level and a position.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {

    private final EntityType<?> type;
    private Level level;
    private double x, y, z;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * yRot and xRot are ignored here, where Minecraft also sets the rotation.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves the entity to another level, as a change of dimension does. */
    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public String toString() {
        return type + " at " + x + " " + y + " " + z;
    }
}
