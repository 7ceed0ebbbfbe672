/*
 * Holds the keys for six game rules: Black Flash buff settings, a HUD toggle and event toggles,
 * each built in init() from a rule name, a category and a default value. The keys stay null until
 * init() runs, so any code that reads them, such as the HUD overlay checking DAY_COUNTER_ENABLED,
 * needs init() to have been called first.
 */
package net.pelvonix.gamerule;

import net.minecraft.world.level.GameRules;

public class JJKGameRules {

    // === Buff do Black Flash ===
    public static GameRules.Key<GameRules.BooleanValue> BLACK_FLASH_BUFF_ENABLED;
    /**
     * Integer rules hold a tick count and an effect level, read alongside the boolean toggle
     * above.
     */
    public static GameRules.Key<GameRules.IntegerValue> BLACK_FLASH_BUFF_DURATION;
    public static GameRules.Key<GameRules.IntegerValue> BLACK_FLASH_BUFF_AMPLIFIER;

    // === HUD ===
    public static GameRules.Key<GameRules.BooleanValue> DAY_COUNTER_ENABLED;

    // === Eventos ===
    public static GameRules.Key<GameRules.BooleanValue> EVENT_SPAWN_ENABLED;
    public static GameRules.Key<GameRules.BooleanValue> EVENT_LOOP_SEQUENCE;

    public static void init() {

        // The three Black Flash rules and the day counter use the PLAYER category, while the two
        // event rules use MISC.
        BLACK_FLASH_BUFF_ENABLED = GameRules.m_46189_(
                "jjkBlackFlashBuffEnabled",
                GameRules.Category.PLAYER,
                GameRules.BooleanValue.m_46250_(true)
        );

        // Duração em ticks (20 ticks = 1 segundo). Default: 200 ticks = 10 segundos.
        BLACK_FLASH_BUFF_DURATION = GameRules.m_46189_(
                "jjkBlackFlashBuffDuration",
                GameRules.Category.PLAYER,
                GameRules.IntegerValue.m_46312_(200)
        );

        // Nível do efeito. 0 = I, 1 = II, 2 = III. Default: amplifier 1.
        BLACK_FLASH_BUFF_AMPLIFIER = GameRules.m_46189_(
                "jjkBlackFlashBuffAmplifier",
                GameRules.Category.PLAYER,
                GameRules.IntegerValue.m_46312_(1)
        );

        // === HUD ===

        DAY_COUNTER_ENABLED = GameRules.m_46189_(
                "jjkDayCounterEnabled",
                GameRules.Category.PLAYER,
                GameRules.BooleanValue.m_46250_(true)
        );

        // === Eventos ===

        EVENT_SPAWN_ENABLED = GameRules.m_46189_(
                "jjkEventSpawnEnabled",
                GameRules.Category.MISC,
                GameRules.BooleanValue.m_46250_(true)
        );

        // Defaults to true, as every boolean rule in init() does.
        EVENT_LOOP_SEQUENCE = GameRules.m_46189_(
                "jjkEventLoopSequence",
                GameRules.Category.MISC,
                GameRules.BooleanValue.m_46250_(true)
        );
    }
}
