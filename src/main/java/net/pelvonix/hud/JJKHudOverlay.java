/*
 * Draws a block of text at the top left of the HUD through a Forge overlay callback, gated by the
 * day counter game rule and fed by scene state from JJKEventManager. The day line comes first,
 * then, while scenes remain, the next scene's arc name with a days-and-hours countdown and its id.
 */
package net.pelvonix.hud;

import net.pelvonix.event.JJKEventManager;
import net.pelvonix.event.JJKSceneData;
import net.pelvonix.gamerule.JJKGameRules;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Overlay de HUD exibido na tela do jogador:
 * - Dia atual (controlado pela gamerule jjkDayCounterEnabled)
 * - Proximo evento + contagem regressiva
 */
public class JJKHudOverlay {

    public static final IGuiOverlay HUD_OVERLAY = (gui, graphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        // Both fields are dereferenced below, so drawing stops when either is null.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        if (!mc.f_91073_.m_46469_().m_46207_(JJKGameRules.DAY_COUNTER_ENABLED)) return;

        long dayTime = mc.f_91073_.m_46468_();
        // Days count from 1: a dayTime of 30000 gives 30000 / 24000 + 1 = 2, shown as "Dia 2".
        long currentDay = (dayTime / 24000L) + 1;

        Component dayText = Component.m_237113_("Dia " + currentDay)
                .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD);

        graphics.m_280614_(mc.f_91062_, dayText, 6, 6, -1, true);

        int sceneIdx = JJKEventManager.getCurrentSceneIndex();
        // Once the index reaches the size of the scene list, only the day line is drawn.
        if (sceneIdx < JJKSceneData.ALL_SCENES.size()) {
            JJKSceneData.Scene next = JJKSceneData.ALL_SCENES.get(sceneIdx);
            // Intervalo entre eventos: 48000 ticks (2 dias)
            long ticksLeft = JJKEventManager.TICKS_PER_EVENT - JJKEventManager.getTickAccumulator();
            long daysLeft = ticksLeft / 24000L;
            // Hours use 1000 ticks each: a ticksLeft of 30500 gives 1 day and 6500 / 1000 = 6
            // hours, shown as "1d 6h"; remainders under 1000 ticks are dropped.
            long hLeft = (ticksLeft % 24000L) / 1000L;

            Component eventText = Component
                    .m_237113_(next.arcName() + " em ").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(daysLeft + "d " + hLeft + "h").m_130940_(ChatFormatting.RED));
            graphics.m_280614_(mc.f_91062_, eventText, 6, 18, -1, true);

            Component sceneText = Component.m_237113_("Proxima: ").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(next.id().replace("_", " ")).m_130940_(ChatFormatting.YELLOW));
            graphics.m_280614_(mc.f_91062_, sceneText, 6, 28, -1, true);
        }
    };
}
