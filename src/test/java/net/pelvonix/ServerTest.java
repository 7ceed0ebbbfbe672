package net.pelvonix;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;

/**
 * The mod's state is static, so one stand-in server loads it once for every test; each test starts
 * on day 1 at scene 0 with default rules, Dev (op 4) at 0 64 0 and Ana in the overworld.
 */
abstract class ServerTest {

    static final MinecraftServer SERVER = start();

    private static MinecraftServer start() {
        try {
            return Main.start("jujutsucraft:mahito", "jujutsucraft:nanami_kento", "jujutsucraft:dagon",
                "jujutsucraft:sukuna", "jujutsucraft:jogo");
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so a failed start is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    @BeforeEach
    void reset() {
        for (ServerLevel level : SERVER.m_129785_()) {
            level.gameRules = new GameRules();
            level.dayTime = 0;
        }
        // op 4 comes first because /jjkevent needs level 2 and a test may lower it. setscene 0
        // followed by reset gives scene 0 and 48000 ticks.
        run("op 4", "player Dev overworld 0 64 0", "player Ana overworld 9 64 9", "/jjkevent setscene 0", "/jjkevent reset");
    }

    /** What the console prints for these lines. */
    static String run(String... lines) {
        return capture(() -> {
            for (String line : lines) Main.console(SERVER, line);
        });
    }

    static String capture(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // finally restores the console even if the action throws.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
