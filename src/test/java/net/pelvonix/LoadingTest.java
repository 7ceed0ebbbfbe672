/*
 * Checks what the loaded mod registers: six game rules with their default values, jjkevent as the
 * only suggestion for /jjk, and the jjk_hud overlay.
 */
package net.pelvonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;
import net.minecraft.world.level.GameRules;

class LoadingTest extends ServerTest {

    @Test
    void loadedModHasItsRulesCommandAndOverlay() {
        GameRules rules = SERVER.m_129783_().m_46469_();
        Map.of("jjkBlackFlashBuffEnabled", "true", "jjkBlackFlashBuffDuration", "200", "jjkBlackFlashBuffAmplifier", "1",
                "jjkDayCounterEnabled", "true", "jjkEventSpawnEnabled", "true", "jjkEventLoopSequence", "true")
            .forEach((name, value) -> assertEquals(value, String.valueOf(rules.byName(name)), name));
        // Dev holds op 4 from ServerTest's reset, so the level 2 check passes here.
        assertEquals("jjkevent\n", run("suggest /jjk"));
        assertTrue(Main.OVERLAYS.overlays.containsKey("jjk_hud"));
    }
}
