// Stand-in for Minecraft's client: in single player its level, player and font are set by the stand-in server.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public Level f_91073_;
    public Entity f_91074_;
    public Font f_91062_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
