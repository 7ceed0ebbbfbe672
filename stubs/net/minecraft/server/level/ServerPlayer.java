// Stand-in for Minecraft: a player on the server; what reaches its chat and its effects are printed.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {

    public final String name;
    public int permissionLevel;
    public final Map<String, MobEffectInstance> effects = new LinkedHashMap<>();

    public ServerPlayer(String name, ServerLevel level) {
        super(null, level);
        this.name = name;
    }

    /**
     * Stores the effect under its name and replaces any earlier one, always returning true, while
     * Minecraft's player can merge effects or refuse one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
        System.out.println("[effect " + name + "] " + effect.effect + " " + effect.duration + " ticks, amplifier " + effect.amplifier);
        return true;
    }

    public void m_213846_(Component message) {
        System.out.println("[chat " + name + "] " + message.getString());
    }
}
