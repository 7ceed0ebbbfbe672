/*
 * Checks black_flash damage. When Dev hurts a zombie with it, he gets five effects and a chat line
 * whose length and strength follow game rules. Another damage id, a mob as the source, or
 * jjkBlackFlashBuffEnabled set to false leave only the console's own hit line.
 */
package net.pelvonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

class BlackFlashTest extends ServerTest {

    @Test
    void blackFlashBuffsThePlayerFromTheRules() {
        String out = run("hurt black_flash");
        for (String effect : new String[] {"strength", "resistance", "speed", "haste", "absorption"}) {
            assertTrue(out.contains("[effect Dev] " + effect + " 200 ticks, amplifier 1"), out);
        }
        assertTrue(out.contains("[chat Dev] Black Flash! Seus poderes aumentaram por 10s!"), out);
        out = run("gamerule jjkBlackFlashBuffDuration 400", "gamerule jjkBlackFlashBuffAmplifier 2", "hurt black_flash");
        assertTrue(out.contains("[effect Dev] absorption 400 ticks, amplifier 2"), out);
        // 400 ticks at 20 ticks a second give the 20s in the message, just as 200 ticks gave 10s.
        assertTrue(out.contains("aumentaram por 20s!"), out);
    }

    @Test
    void otherDamageMobSourceOrRuleOffGiveNothing() {
        assertEquals("Dev hits a zombie with generic\n", run("hurt generic"));
        Mob mob = new EntityType<>(new ResourceLocation("jujutsucraft:mahito"), Mob::new).m_20615_(SERVER.m_129783_());
        // The event is posted straight to the bus because the hurt console word always uses Dev as
        // the source; empty output means the mob as source produces nothing.
        assertEquals("", capture(() -> MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(mob, new DamageSource("black_flash", mob)))));
        // The replace drops the gamerule confirmation line, so only the hit line is compared.
        assertEquals("Dev hits a zombie with black_flash\n", run("gamerule jjkBlackFlashBuffEnabled false", "hurt black_flash")
            .replace("Game rule jjkBlackFlashBuffEnabled is now set to: false\n", ""));
    }
}
