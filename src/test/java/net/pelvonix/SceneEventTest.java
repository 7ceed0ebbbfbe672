/*
 * Checks the timed scene events: firing on tick 48000, with mobs spawned near a player, a chat
 * line to every player and a log line. Also covers unregistered mob ids, what follows the last
 * scene, the spawn rule pausing the timer, where mobs are placed, and which level gets them.
 */
package net.pelvonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SceneEventTest extends ServerTest {

    @Test
    void sceneFiresAfter48000Ticks() {
        // Nothing is printed up to tick 47999, so the scene fires on exactly the 48000th tick.
        assertEquals("", run("tick 47999"));
        String out = run("tick 1");
        assertTrue(out.contains("[overworld] added jujutsucraft:mahito at 16.5 64.0 0.5 (COMMAND)\n"
            + "[overworld] added jujutsucraft:nanami_kento at 19.5 64.0 0.5 (COMMAND)"), out);
        for (String player : new String[] {"Dev", "Ana"}) {
            assertTrue(out.contains("[chat " + player + "] [SHIBUYA] Nanami esta lutando com Mahito!"), out);
        }
        assertTrue(out.contains("[INFO] [PelvoNix] Cena disparada: shibuya_1"), out);
    }

    @Test
    void missingMobIsSkipped() {
        // Scene 1 names itadori_yuji_shibuya, which ServerTest never registers. It is skipped with
        // a warning yet keeps its spot, so nanami_kento lands at 22.5, not 19.5.
        String out = run("/jjkevent setscene 1", "tick 48000");
        assertTrue(out.contains("[overworld] added jujutsucraft:mahito at 16.5 64.0 0.5"), out);
        assertTrue(out.contains("[WARN] [PelvoNix] Mob nao encontrado: jujutsucraft:itadori_yuji_shibuya"), out);
        assertTrue(out.contains("[overworld] added jujutsucraft:nanami_kento at 22.5 64.0 0.5"), out);
    }

    @Test
    void loopRuleDecidesWhatFollowsTheLastScene() {
        assertTrue(run("/jjkevent setscene 13", "/jjkevent next", "/jjkevent info").contains("Proxima cena: shibuya_1"));
        String out = run("gamerule jjkEventLoopSequence false", "/jjkevent setscene 13", "/jjkevent next", "/jjkevent next", "/jjkevent info");
        // Splitting on the log text and subtracting one counts how often shinjuku_2 fired. With
        // looping off, both next calls fire it and the index stays at 13.
        assertEquals(2, out.split("Cena disparada: shinjuku_2").length - 1, out);
        assertTrue(out.contains("Proxima cena: shinjuku_2"), out);
    }

    @Test
    void spawnRulePausesTheTimer() {
        // With the rule off, the 48000 ticks do not count down, leaving 47900.
        String out = run("tick 100", "gamerule jjkEventSpawnEnabled false", "tick 48000", "/jjkevent info");
        assertTrue(out.contains("Ticks restantes: 47900"), out);
        assertTrue(run("gamerule jjkEventSpawnEnabled true", "tick 47900").contains("Cena disparada: shibuya_1"));
    }

    @Test
    void mobsStandInRowsOfThreeOnTheFirstFreeSpotAboveOrTheStart() {
        String rows = run("/jjkevent force shibuya_6");
        assertTrue(rows.contains("jogo at 19.5 64.0 0.5") && rows.contains("mahito at 16.5 64.0 3.5"), rows);
        assertTrue(run("player Dev overworld 0 60 0", "/jjkevent force shibuya_3").contains("dagon at 16.5 64.0 0.5"));
        assertTrue(run("player Dev overworld 0 50 0", "/jjkevent force shibuya_3").contains("dagon at 16.5 50.0 0.5"));
    }

    @Test
    void mobsGoToTheLevelWithMostPlayers() {
        // One player in each level is a tie, which the overworld wins. Once Bia joins, the nether
        // wins and the mobs are placed from Ana at 5 64 5, not from Bia.
        String tie = run("player Ana the_nether 5 64 5", "/jjkevent next");
        assertTrue(tie.contains("[overworld] added jujutsucraft:mahito at 16.5 64.0 0.5"), tie);
        String out = run("player Bia the_nether 0 64 0", "/jjkevent next");
        assertTrue(out.contains("[the_nether] added jujutsucraft:mahito at 21.5 64.0 5.5"), out);
        assertTrue(out.contains("[chat Dev] [SHIBUYA] Mahito") && out.contains("[chat Bia] [SHIBUYA] Mahito"), out);
    }
}
