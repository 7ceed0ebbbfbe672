package net.pelvonix;

import net.pelvonix.command.JJKCommands;
import net.pelvonix.event.JJKEventManager;
import net.pelvonix.gamerule.JJKGameRules;
import net.pelvonix.hud.JJKHudOverlay;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Ponto de entrada do mod JJK Event Mod.
 *
 * Responsável por:
 *  - Registrar eventos no bus do Forge
 *  - Inicializar GameRules
 *  - Registrar comandos
 *  - Registrar o overlay HUD
 */
@Mod(PelvoNix.MOD_ID)
public class PelvoNix {

    public static final String MOD_ID = "pelvonix";

    public PelvoNix() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Eventos de mod (lifecycle)
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::registerOverlays);

        // Eventos do Forge (runtime)
        MinecraftForge.EVENT_BUS.register(this);
        // Registering the class, not an instance, delivers events only to its static
        // @SubscribeEvent methods, so onServerTick must stay static.
        MinecraftForge.EVENT_BUS.register(JJKEventManager.class);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // GameRules are registered during common setup, before any world is ticked, so the tick
        // hook and the Black Flash handler can read them.
        JJKGameRules.init();
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // Overlay HUD registrado via modEventBus.addListener acima
    }

    private void registerOverlays(RegisterGuiOverlaysEvent event) {
        // Registered above all other overlays, so this HUD draws on top of the vanilla elements.
        event.registerAboveAll("jjk_hud", JJKHudOverlay.HUD_OVERLAY);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Reached on the Forge bus because this instance is registered there in the constructor.
        JJKCommands.register(event.getDispatcher());
    }
}
