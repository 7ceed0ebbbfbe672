/*
 * Checks the jjk_hud overlay text drawn by the console's hud word: the day, the time left to the
 * next scene, and that scene's name. Nothing is drawn when jjkDayCounterEnabled is false.
 */
package net.pelvonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HudTest extends ServerTest {

    @Test
    void hudDrawsDayAndCountdown() {
        assertEquals("[hud 6,6] Dia 1\n[hud 6,18] [SHIBUYA] em 2d 0h\n[hud 6,28] Proxima: shibuya 1\n", run("hud"));
        assertTrue(run("tick 17500", "hud").contains("[hud 6,18] [SHIBUYA] em 1d 6h"));
        String out = run("tick 31000", "hud");
        // 17500 plus 31000 ticks pass the 48000 mark, so shibuya_1 fired and 47500 ticks of a new
        // 48000 remain, shown as 1d 23h.
        assertTrue(out.endsWith("[hud 6,6] Dia 3\n[hud 6,18] [SHIBUYA] em 1d 23h\n[hud 6,28] Proxima: shibuya 2\n"), out);
    }

    @Test
    void hudDrawsNothingWithTheRuleOff() {
        assertFalse(run("gamerule jjkDayCounterEnabled false", "hud").contains("[hud"));
    }
}
