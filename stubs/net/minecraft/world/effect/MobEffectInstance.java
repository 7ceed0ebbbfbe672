// Stand-in for Minecraft: an effect with its duration in ticks and amplifier.
package net.minecraft.world.effect;

public class MobEffectInstance {

    public final String effect;
    public final int duration;
    public final int amplifier;

    /**
     * ambient, visible and showIcon are ignored here.
     */
    public MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
