// Stand-in for Minecraft: the effects the mod gives, by name.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String f_19600_ = "strength";
    public static final String f_19606_ = "resistance";
    public static final String f_19596_ = "speed";
    public static final String f_19598_ = "haste";
    public static final String f_19617_ = "absorption";
}
