// Stand-in for Minecraft: a flat server level, solid below y=64 and air from y=64 up.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {

    private final MinecraftServer server;
    public final String name;
    public final List<Entity> entities = new ArrayList<>();

    public ServerLevel(MinecraftServer server, String name) {
        super(false);
        this.server = server;
        this.name = name;
    }

    public List<ServerPlayer> m_6907_() {
        return server.m_6846_().m_11314_().stream().filter(player -> player.m_9236_() == this).toList();
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public BlockState m_8055_(BlockPos pos) {
        return pos.m_123342_() < 64 ? BlockState.STONE : BlockState.AIR;
    }

    /** Every level of the stand-in plays on normal difficulty. */
    public Object m_6436_(BlockPos pos) {
        return "normal";
    }

    /**
     * Adds every entity and always returns true after printing it, while Minecraft's level can
     * refuse an entity and return false.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        System.out.println("[" + name + "] added " + entity);
        return true;
    }
}
