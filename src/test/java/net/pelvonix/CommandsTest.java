/*
 * Drives /jjkevent through Dev's console and checks its replies, the mobs it spawns, and the scene
 * index and timer that info reports, including the permission level 2 gate. Within one test, each
 * run keeps the state the earlier ones left.
 */
package net.pelvonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSourceStack;

class CommandsTest extends ServerTest {

    @Test
    void infoShowsDaySceneAndTicksLeft() {
        String out = run("/jjkevent info");
        // A fresh timer holds 48000 ticks, shown as 2400s at 20 ticks a second; 12000 ticks later,
        // 36000 remain (1800s).
        assertTrue(out.contains("Dia atual: 1\nProxima cena: shibuya_1\nTicks restantes: 48000 (2400s)"), out);
        assertTrue(run("tick 12000", "/jjkevent info").contains("Ticks restantes: 36000 (1800s)"));
    }

    @Test
    void nextFiresTheSceneAndRestartsTheTimer() {
        // Running 100 ticks first makes the restart visible, because info then shows 48000 rather
        // than 47900.
        String out = run("tick 100", "/jjkevent next", "/jjkevent info");
        assertTrue(out.contains("[overworld] added jujutsucraft:mahito"), out);
        assertTrue(out.contains("Proxima cena disparada!"), out);
        assertTrue(out.contains("Proxima cena: shibuya_2\nTicks restantes: 48000"), out);
    }

    @Test
    void resetKeepsTheScene() {
        // reset restarts the timer but keeps index 2, so shibuya_3 stays next.
        String out = run("/jjkevent setscene 2", "tick 100", "/jjkevent reset", "/jjkevent info");
        assertTrue(out.contains("Proxima cena: shibuya_3\nTicks restantes: 48000"), out);
    }

    @Test
    void listMarksTheCurrentScene() {
        String out = run("/jjkevent setscene 3", "/jjkevent list");
        // The current scene is marked with >> and the others are indented; index 13, shinjuku_2,
        // is also the highest index setscene accepts.
        assertTrue(out.contains("   0. shibuya_1 [SHIBUYA]\n"), out);
        assertTrue(out.contains(">> 3. shibuya_4 [SHIBUYA]\n"), out);
        assertTrue(out.contains("   13. shinjuku_2 [SHINJUKU]\n"), out);
    }

    @Test
    void forceSpawnsByTheCallerAndLeavesIndexAndTimer() {
        String out = run("tick 100", "/jjkevent force shibuya_4", "/jjkevent info");
        // Mobs are placed relative to Dev at 0 64 0, 3 blocks apart on x, and Ana gets the chat
        // line too.
        assertTrue(out.contains("[overworld] added jujutsucraft:sukuna at 16.5 64.0 0.5 (COMMAND)\n"
            + "[overworld] added jujutsucraft:jogo at 19.5 64.0 0.5 (COMMAND)"), out);
        assertTrue(out.contains("[chat Ana] [SHIBUYA] Sukuna e Jogo estao destruindo Shibuya - va e pare-os!"), out);
        assertTrue(out.contains("Cena 'shibuya_4' disparada!"), out);
        // force leaves the index at 0 and the timer at 47900.
        assertTrue(out.contains("Proxima cena: shibuya_1\nTicks restantes: 47900"), out);
        assertEquals(14, run("suggest /jjkevent force ").lines().count());
    }

    @Test
    void forceOfAnUnknownSceneFails() throws Exception {
        // An unknown name makes the command return 0 rather than throw, so the console shows only
        // the mod's own chat error.
        assertEquals(0, SERVER.commands.execute("jjkevent force nope", new CommandSourceStack(SERVER.m_6846_().m_11314_().get(0))));
        assertEquals("[chat Dev] Cena 'nope' nao encontrada. Use /jjkevent list\n", run("/jjkevent force nope"));
    }

    @Test
    void setsceneSetsTheNextScene() {
        String out = run("/jjkevent setscene 3", "/jjkevent info");
        assertTrue(out.contains("Proxima cena: 3 - shibuya_4"), out);
        assertTrue(out.contains("Proxima cena: shibuya_4"), out);
    }

    @Test
    void setsceneRejectsBadIndexes() {
        String out = run("/jjkevent setscene 14", "/jjkevent setscene -1", "/jjkevent setscene x", "/jjkevent info");
        assertTrue(out.contains("Integer must not be more than 13, found 14"), out);
        assertTrue(out.contains("Integer must not be less than 0, found -1"), out);
        assertTrue(out.contains("Invalid integer 'x'"), out);
        assertTrue(out.contains("Proxima cena: shibuya_1"), out);
    }

    @Test
    void onlyLevelTwoOperatorsSeeTheCommand() {
        // With op 1 the command is unknown and suggest prints nothing, so the Unknown line runs
        // straight into the status that info prints once op 2 is set.
        String out = run("op 1", "/jjkevent next", "suggest /jjk", "op 2", "/jjkevent info");
        assertTrue(out.startsWith("[chat Dev] Unknown command: jjkevent\n[chat Dev] [JJK Event Mod] Status"), out);
        assertFalse(out.contains("Cena disparada"), out);
        assertTrue(out.contains("Proxima cena: shibuya_1"), out);
    }
}
