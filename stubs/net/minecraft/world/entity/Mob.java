// Stand-in for Minecraft: a mob, which keeps how it was spawned.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class Mob extends Entity {

    private MobSpawnType spawnType;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /**
     * Only records the spawn type, while Minecraft's version also sets up attributes and
     * handedness.
     */
    public Object m_6518_(ServerLevel level, Object difficulty, MobSpawnType spawnType, Object spawnData, CompoundTag tag) {
        this.spawnType = spawnType;
        return spawnData;
    }

    @Override
    public String toString() {
        return super.toString() + " (" + spawnType + ")";
    }
}
