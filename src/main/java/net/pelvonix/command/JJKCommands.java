/*
 * Builds the /jjkevent Brigadier command tree and maps each subcommand to a static handler that
 * reads or changes the scene state held in JJKEventManager. The info and list handlers only read
 * the current index and the timer. The next, reset, force and setscene handlers restart the timer,
 * move the index or spawn a scene. Scene ids and the valid index range come from JJKSceneData, so
 * the command's limits follow that list.
 */
package net.pelvonix.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.pelvonix.event.JJKEventManager;
import net.pelvonix.event.JJKSceneData;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * Comandos disponíveis (operadores com nível 2+):
 *
 *  /jjkevent info          - Estado atual do sistema de eventos.
 *  /jjkevent next          - Força o próximo evento imediatamente.
 *  /jjkevent reset         - Reseta o contador de tempo (próximo evento em 2 dias).
 *  /jjkevent list          - Lista todas as cenas com IDs.
 *  /jjkevent force <id>    - Força uma cena específica pelo ID.
 *  /jjkevent setscene <n>  - Define a próxima cena pelo índice (0-based).
 */
public class JJKCommands {

    /**
     * Called once with the server's dispatcher. The requires predicate sits on the root literal,
     * so it gates every subcommand at once.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("jjkevent")
                .requires(src -> src.m_6761_(2))

                .then(Commands.m_82127_("info")
                    .executes(ctx -> cmdInfo(ctx.getSource())))

                .then(Commands.m_82127_("next")
                    .executes(ctx -> cmdNext(ctx.getSource())))

                .then(Commands.m_82127_("reset")
                    .executes(ctx -> cmdReset(ctx.getSource())))

                .then(Commands.m_82127_("list")
                    .executes(ctx -> cmdList(ctx.getSource())))

                .then(Commands.m_82127_("force")
                    .then(Commands.m_82129_("scene_id", StringArgumentType.word())
                        .suggests((ctx, builder) -> {
                            // Suggestions offer every scene id in list order, but the word
                            // argument still accepts any text, and cmdForce checks it against the
                            // list.
                            JJKSceneData.ALL_SCENES.forEach(s -> builder.suggest(s.id()));
                            return builder.buildFuture();
                        })
                        .executes(ctx -> cmdForce(ctx.getSource(),
                            StringArgumentType.getString(ctx, "scene_id")))))

                .then(Commands.m_82127_("setscene")
                    .then(Commands.m_82129_("index", IntegerArgumentType.integer(0, JJKSceneData.TOTAL_SCENES - 1))
                        .executes(ctx -> cmdSetScene(ctx.getSource(),
                            IntegerArgumentType.getInteger(ctx, "index")))))
        );
    }

    // -----------------------------------------------------------------------
    // Subcomandos
    // -----------------------------------------------------------------------

    private static int cmdInfo(CommandSourceStack src) {
        int idx          = JJKEventManager.getCurrentSceneIndex();
        // Example: an accumulator of 12000 gives 36000 ticks, shown as 1800s.
        long ticksLeft   = JJKEventManager.TICKS_PER_EVENT - JJKEventManager.getTickAccumulator();
        // Integer division by 24000 plus one counts days from 1; for example, a value of 30000
        // gives 1 + 1 = day 2.
        long day         = (src.m_81372_().m_46468_() / 24000) + 1;
        // With an empty scene list, index 0 is not below TOTAL_SCENES, so next stays null and the
        // end-of-sequence text is shown instead of calling get.
        JJKSceneData.Scene next = (idx < JJKSceneData.TOTAL_SCENES)
                ? JJKSceneData.ALL_SCENES.get(idx) : null;

        Component msg = Component.m_237113_("[JJK Event Mod] Status\n").m_130940_(ChatFormatting.GOLD)
            .m_7220_(Component.m_237113_("Dia atual: ").m_130940_(ChatFormatting.GRAY))
            .m_7220_(Component.m_237113_(day + "\n").m_130940_(ChatFormatting.RED))
            .m_7220_(Component.m_237113_("Proxima cena: ").m_130940_(ChatFormatting.GRAY))
            .m_7220_(Component.m_237113_((next != null ? next.id() : "fim da sequencia") + "\n")
                .m_130940_(ChatFormatting.AQUA))
            .m_7220_(Component.m_237113_("Ticks restantes: ").m_130940_(ChatFormatting.GRAY))
            .m_7220_(Component.m_237113_(ticksLeft + " (" + (ticksLeft / 20) + "s)")
                .m_130940_(ChatFormatting.GREEN));

        src.m_288197_(() -> msg, false);
        // Returning 1 reports one success to Brigadier.
        return 1;
    }

    private static int cmdNext(CommandSourceStack src) {
        // Clearing the accumulator first gives a full TICKS_PER_EVENT interval after this manual
        // scene, so the automatic timer cannot fire another one right after it.
        JJKEventManager.resetTimer();
        // fireNextScene advances currentSceneIndex, so repeated use walks the sequence the same
        // way the timer does.
        JJKEventManager.fireNextScene(src.m_81372_());
        src.m_288197_(() -> Component.m_237113_("Proxima cena disparada!").m_130940_(ChatFormatting.GREEN), true);
        return 1;
    }

    private static int cmdReset(CommandSourceStack src) {
        // Only the tick accumulator is cleared; the next scene index is left as it was.
        JJKEventManager.resetTimer();
        src.m_288197_(() -> Component.m_237113_("Contador resetado. Proximo evento em 2 dias Minecraft.")
            .m_130940_(ChatFormatting.GREEN), true);
        return 1;
    }

    private static int cmdList(CommandSourceStack src) {
        Component list = Component.m_237113_("[JJK] Lista de cenas:\n").m_130940_(ChatFormatting.GOLD);

        for (int i = 0; i < JJKSceneData.ALL_SCENES.size(); i++) {
            JJKSceneData.Scene s = JJKSceneData.ALL_SCENES.get(i);
            // The scene at the current index, which is the one that fires next, is marked with >>
            // and shown in green.
            boolean current = (i == JJKEventManager.getCurrentSceneIndex());
            Component line = Component.m_237113_((current ? ">> " : "   ") + i + ". ")
                .m_130940_(current ? ChatFormatting.GREEN : ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(s.id() + " " + s.arcName() + "\n").m_130940_(ChatFormatting.AQUA));
            // Each line is appended to the growing header component, so the displayed numbering
            // matches the list index that setscene expects.
            list = list.m_6881_().m_7220_(line);
        }

        // list is reassigned on every pass of the loop, so the lambda needs this effectively final
        // copy.
        final Component finalList = list;
        src.m_288197_(() -> finalList, false);
        return 1;
    }

    private static int cmdForce(CommandSourceStack src, String sceneId) {
        // forceScene spawns and broadcasts the first scene whose id matches exactly. It leaves the
        // index and timer alone, so the regular sequence carries on unchanged.
        boolean found = JJKEventManager.forceScene(src.m_81372_(), sceneId);
        if (found) {
            src.m_288197_(() -> Component.m_237113_("Cena '" + sceneId + "' disparada!")
                .m_130940_(ChatFormatting.GREEN), true);
        } else {
            src.m_81352_(Component.m_237113_("Cena '" + sceneId + "' nao encontrada. Use /jjkevent list")
                .m_130940_(ChatFormatting.RED));
        }
        // Returning 0 for an unknown id tells Brigadier the command did not succeed.
        return found ? 1 : 0;
    }

    private static int cmdSetScene(CommandSourceStack src, int index) {
        // The argument range set at registration keeps index between 0 and TOTAL_SCENES - 1, so
        // both this setter and the get below accept it. Nothing fires until /jjkevent next or the
        // timer runs out.
        JJKEventManager.setCurrentSceneIndex(index);
        JJKSceneData.Scene scene = JJKSceneData.ALL_SCENES.get(index);
        src.m_288197_(() -> Component.m_237113_("Proxima cena: " + index + " - " + scene.id())
            .m_130940_(ChatFormatting.GREEN), true);
        return 1;
    }
}
