package net.pelvonix.event;

import java.util.List;

import net.pelvonix.gamerule.JJKGameRules;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Gerencia o avanço automático dos eventos JJK.
 *
 * A cada TICKS_PER_EVENT ticks (2 dias Minecraft = 48000 ticks),
 * dispara o próximo arco narrativo: spawna os mobs da cena e
 * envia a mensagem global para todos os jogadores no servidor.
 */
public class JJKEventManager {

    private static final Logger LOGGER = LogManager.getLogger();

    /** Intervalo entre eventos em ticks (2 dias Minecraft) */
    public static final long TICKS_PER_EVENT = 48000L;

    /** Distância em X do spawn dos mobs em relação ao jogador âncora */
    private static final int SPAWN_RADIUS = 16;

    // -----------------------------------------------------------------------
    // Estado global (por servidor)
    // -----------------------------------------------------------------------
    private static int currentSceneIndex = 0;
    /**
     * These counters are static and are not written to any tag here, so they start from zero each
     * time the class loads.
     */
    private static long tickAccumulator  = 0L;
    private static boolean eventFiredThisTick = false;

    // -----------------------------------------------------------------------
    // Hook de tick
    // -----------------------------------------------------------------------
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each server tick adds exactly one.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        ServerLevel overworld = server.m_129783_();
        // While the rule is off, the accumulator pauses instead of resetting, and it resumes when
        // the rule is turned back on.
        if (!overworld.m_46469_().m_46207_(JJKGameRules.EVENT_SPAWN_ENABLED)) return;

        tickAccumulator++;
        eventFiredThisTick = false;

        // 48000 ticks is two 24000-tick days, about 40 real minutes at 20 ticks per second.
        if (tickAccumulator >= TICKS_PER_EVENT && !eventFiredThisTick) {
            tickAccumulator = 0;
            eventFiredThisTick = true;
            fireNextScene(overworld);
        }
    }

    // -----------------------------------------------------------------------
    // Lógica principal
    // -----------------------------------------------------------------------

    /**
     * Dispara a próxima cena da sequência narrativa.
     *
     * @param level ServerLevel para spawnar mobs e enviar mensagens
     */
    public static void fireNextScene(ServerLevel level) {
        // Without this guard, get(currentSceneIndex) would throw on an empty list.
        if (JJKSceneData.ALL_SCENES.isEmpty()) return;

        // The scene is read before the index advances. With 14 scenes and looping off, the index
        // stays at 13, so the last scene repeats every interval.
        JJKSceneData.Scene scene = JJKSceneData.ALL_SCENES.get(currentSceneIndex);
        boolean loop = level.m_46469_().m_46207_(JJKGameRules.EVENT_LOOP_SEQUENCE);

        // Avançar índice
        currentSceneIndex++;
        if (currentSceneIndex >= JJKSceneData.TOTAL_SCENES) {
            currentSceneIndex = loop ? 0 : JJKSceneData.TOTAL_SCENES - 1;
        }

        // Escolher o mundo correto (Overworld é o padrão)
        ServerLevel targetLevel = chooseBestLevel(level.m_7654_());

        // Spawnar os mobs
        spawnSceneMobs(targetLevel, scene);

        // Mensagem global
        broadcastComponent(level.m_7654_(), scene.globalMessage());

        LOGGER.info("[PelvoNix] Cena disparada: {}", scene.id());
    }

    /**
     * Força uma cena específica pelo ID (usado pelo comando /jjkevent force).
     */
    public static boolean forceScene(ServerLevel level, String sceneId) {
        for (JJKSceneData.Scene scene : JJKSceneData.ALL_SCENES) {
            if (scene.id().equals(sceneId)) {
                spawnSceneMobs(level, scene);
                broadcastComponent(level.m_7654_(), scene.globalMessage());
                return true;
            }
        }
        return false;
    }

    /**
     * Spawna todos os mobs de uma cena ao redor de um jogador qualquer do mundo.
     */
    private static void spawnSceneMobs(ServerLevel level, JJKSceneData.Scene scene) {
        List<? extends ServerPlayer> players = level.m_6907_();
        // With no players in the target level nothing spawns, though the caller still broadcasts
        // the message.
        if (players.isEmpty()) return;

        // Usar o primeiro jogador como âncora de spawn
        BlockPos anchorPos = players.get(0).m_20183_();

        for (int i = 0; i < scene.mobIds().size(); i++) {
            String mobId = scene.mobIds().get(i);
            // The list index doubles as the grid slot that spaces the mobs apart.
            spawnMob(level, mobId, anchorPos, i);
        }
    }

    /**
     * Mobs are laid out in rows of three, 3 blocks apart: x = anchor + 16 + (offset % 3) * 3, z =
     * anchor + (offset / 3) * 3. Example: offset 4 gives x + 19, z + 3.
     */
    private static void spawnMob(ServerLevel level, String mobId, BlockPos anchor, int offset) {
        // An id with characters not allowed in a resource location makes this constructor throw.
        ResourceLocation rl = new ResourceLocation(mobId);
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(rl);
        // Ids missing from the registry are logged and skipped, while the other mobs of the scene
        // still spawn.
        if (type == null) {
            LOGGER.warn("[PelvoNix] Mob nao encontrado: {}", mobId);
            return;
        }

        // Posição de spawn com leve separação entre mobs (evita overlap)
        BlockPos pos = findSafeSpawnPos(level, new BlockPos(anchor.m_123341_() + SPAWN_RADIUS + (offset % 3) * 3,
            anchor.m_123342_(), anchor.m_123343_() + (offset / 3) * 3));

        Entity entity = type.m_20615_(level);
        if (entity == null) return;

        // The +0.5 centres the entity on the block.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0f, 0f);

        // Only Mob subclasses get spawn initialisation, with spawn type COMMAND.
        if (entity instanceof Mob mob) {
            mob.m_6518_(level, level.m_6436_(pos),
                MobSpawnType.COMMAND, null, new CompoundTag());
        }

        level.m_7967_(entity);
    }

    /**
     * Encontra uma posição segura (ar, não sólido) a partir de um BlockPos inicial,
     * verificando subindo em y.
     */
    private static BlockPos findSafeSpawnPos(ServerLevel level, BlockPos pos) {
        // Scans up to 10 blocks up for a block that passes the check with the block above it
        // passing too. If none does, the starting position is used anyway.
        for (int dy = 0; dy < 10; dy++) {
            BlockPos check = pos.m_6630_(dy);
            if (level.m_8055_(check).m_60795_() && level.m_8055_(check.m_7494_()).m_60795_()) {
                return check;
            }
        }
        return pos; // fallback
    }

    /**
     * Envia um Component para todos os jogadores do servidor.
     */
    public static void broadcastComponent(MinecraftServer server, Component msg) {
        // Sends to every player on the server, in every dimension.
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            p.m_213846_(msg);
        }
    }

    /**
     * Escolhe o mundo com mais jogadores ativos (padrão: Overworld).
     */
    private static ServerLevel chooseBestLevel(MinecraftServer server) {
        ServerLevel best  = server.m_129783_();
        // The strict comparison keeps the first level found on ties, and the Overworld remains
        // when no level has players.
        int maxPlayers    = 0;
        for (ServerLevel lvl : server.m_129785_()) {
            int count = lvl.m_6907_().size();
            if (count > maxPlayers) {
                maxPlayers = count;
                best = lvl;
            }
        }
        return best;
    }

    // -----------------------------------------------------------------------
    // Getters / Setters para comandos
    // -----------------------------------------------------------------------
    public static int  getCurrentSceneIndex() { return currentSceneIndex; }
    public static long getTickAccumulator()    { return tickAccumulator;  }
    public static void resetTimer()            { tickAccumulator = 0L;   }
    public static void setCurrentSceneIndex(int i) {
        // Out-of-range values are ignored silently.
        if (i >= 0 && i < JJKSceneData.TOTAL_SCENES) currentSceneIndex = i;
    }
}
