// Stand-in for the Minecraft server with Forge: loads the mods as FML does, starts a flat two-level
// server with the player Dev, then runs console lines read from standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Main {

    /** The overlays every mod registered, in drawing order. */
    public static final RegisterGuiOverlaysEvent OVERLAYS = new RegisterGuiOverlaysEvent();
    private static final EntityType<Mob> ZOMBIE = new EntityType<>(new ResourceLocation("minecraft:zombie"), Mob::new);

    /** Program arguments: the entity ids that the mod owning them would register. */
    public static void main(String[] args) throws Exception {
        // Minecraft's main reads server options from its arguments. Here each argument is an
        // entity id to register, and every line of standard input runs as a console line until
        // input ends.
        MinecraftServer server = start(args);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            console(server, line);
        }
    }

    public static MinecraftServer start(String... entityIds) throws Exception {
        loadMods();
        for (String id : entityIds) {
            ResourceLocation location = new ResourceLocation(id);
            ForgeRegistries.ENTITY_TYPES.register(location, new EntityType<>(location, Mob::new));
        }
        MinecraftServer server = new MinecraftServer("overworld", "the_nether");
        ServerPlayer dev = player(server, "Dev", server.m_129783_(), 0, 64, 0);
        dev.permissionLevel = 4;
        ServerLifecycleHooks.setCurrentServer(server);
        Minecraft client = Minecraft.m_91087_();
        client.f_91073_ = server.m_129783_();
        client.f_91074_ = dev;
        client.f_91062_ = new Font();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands));
        System.out.println("Server started. Console: /<command>, suggest <command>, op <level>, player <name> <level> <x> <y> <z>, "
            + "tick <n>, gamerule <name> <value>, hurt <damage id>, hud");
        return server;
    }

    /** Like FML: each mods.toml on the class path names a mod, whose class root is scanned for its annotations. */
    private static void loadMods() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.+?)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            if (!modId.find()) continue;
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<String> classNames;
            try (Stream<Path> files = Files.walk(root)) {
                classNames = files.map(root::relativize).map(Path::toString).filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.')).toList();
            }
            IEventBus modBus = new EventBus();
            for (String name : classNames) {
                Class<?> type = Class.forName(name, false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId.group(1))) {
                    new FMLJavaModLoadingContext(modBus);
                    type.getConstructor().newInstance();
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId.group(1))) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            modBus.post(new FMLCommonSetupEvent());
            // Client setup and overlay registration run here on a server too, whereas Forge fires
            // them only on a physical client.
            modBus.post(new FMLClientSetupEvent());
            modBus.post(OVERLAYS);
            System.out.println("Loaded mod " + modId.group(1));
        }
    }

    public static void console(MinecraftServer server, String line) {
        String[] words = line.trim().split("\\s+");
        ServerPlayer dev = server.m_6846_().m_11314_().get(0);
        CommandSourceStack source = new CommandSourceStack(dev);
        try {
            if (line.startsWith("/")) {
                try {
                    server.commands.execute(line.substring(1), source);
                } catch (CommandSyntaxException e) {
                    source.m_81352_(Component.m_237113_(e.getMessage()));
                }
                return;
            }
            switch (words[0]) {
                case "suggest" -> server.commands.getCompletionSuggestions(line.substring(line.indexOf('/') + 1), source)
                    .forEach(System.out::println);
                case "op" -> dev.permissionLevel = Integer.parseInt(words[1]);
                case "player" -> player(server, words[1], level(server, words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        // Day time moves before the START event. In Minecraft the levels tick
                        // between START and END, so START handlers there still see the old time.
                        for (ServerLevel level : server.m_129785_()) level.dayTime++;
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
                    }
                }
                case "gamerule" -> {
                    for (ServerLevel level : server.m_129785_()) {
                        GameRules.Value<?> value = level.m_46469_().byName(words[1]);
                        if (value == null) throw new IllegalArgumentException("Unknown game rule: " + words[1]);
                        value.set(words[2]);
                    }
                    System.out.println("Game rule " + words[1] + " is now set to: " + words[2]);
                }
                case "hurt" -> {
                    System.out.println(dev.name + " hits a zombie with " + words[1]);
                    // Only the event is posted and no damage is dealt; Minecraft posts it while
                    // applying damage to the entity.
                    MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(ZOMBIE.m_20615_(dev.m_9236_()), new DamageSource(words[1], dev)));
                }
                case "hud" -> OVERLAYS.overlays.values().forEach(overlay -> overlay.render(new ForgeGui(), new GuiGraphics(), 0f, 427, 240));
                default -> System.out.println("Unknown console word: " + words[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("Error: " + e.getMessage());
        }
    }

    private static ServerLevel level(MinecraftServer server, String name) {
        for (ServerLevel level : server.m_129785_()) {
            if (level.name.equals(name)) return level;
        }
        throw new IllegalArgumentException("Unknown level: " + name);
    }

    /** Adds the player of that name, or moves the one already there. */
    private static ServerPlayer player(MinecraftServer server, String name, ServerLevel level, double x, double y, double z) {
        List<ServerPlayer> players = server.m_6846_().m_11314_();
        ServerPlayer player = players.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
        if (player == null) {
            player = new ServerPlayer(name, level);
            players.add(player);
        }
        player.setLevel(level);
        player.m_7678_(x, y, z, 0f, 0f);
        return player;
    }
}
