/*
 * Defines the fixed, ordered list of narrative scenes that drive the event sequence. Each scene
 * pairs an id, an arc label, the entity registry ids to spawn and a prebuilt chat message.
 * JJKEventManager walks the list by index and fires the scenes in order, while the commands look
 * scenes up by index or by id. Three helpers build the arc-colored prefix and text used by most
 * messages. TOTAL_SCENES is taken from the list size, so adding or removing a scene also moves the
 * index bounds used elsewhere.
 */
package net.pelvonix.event;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class JJKSceneData {

    /**
     * mobIds hold namespace:path registry ids that spawnMob parses into a ResourceLocation; ids
     * missing from the entity registry are logged and skipped. A mob's position in the list sets
     * its spawn offset, three per row; for example, the fourth mob (offset 3) goes to x+16, z+3
     * from the anchor. arcName is shown only after the id in /jjkevent list. Ids should stay
     * distinct, because forceScene uses the first match.
     */
    public record Scene(
        String id,
        String arcName,
        List<String> mobIds,
        Component globalMessage
    ) {}

    /**
     * Builds a dark red [SHIBUYA] prefix followed by the text in red. shibuya_7 and shibuya_9
     * build their messages inline instead, to make the text bold or yellow.
     */
    private static MutableComponent shibuya(String texto) {
        return Component.m_237113_("[SHIBUYA] ")
            .m_130940_(ChatFormatting.DARK_RED)
            .m_7220_(Component.m_237113_(texto).m_130940_(ChatFormatting.RED));
    }

    /**
     * Same pattern for the Culling Game arc: a dark purple prefix followed by light purple text.
     */
    private static MutableComponent culling(String texto) {
        return Component.m_237113_("[JOGO DO ABATE] ")
            .m_130940_(ChatFormatting.DARK_PURPLE)
            .m_7220_(Component.m_237113_(texto).m_130940_(ChatFormatting.LIGHT_PURPLE));
    }

    /**
     * Same pattern for Shinjuku: a gold prefix followed by yellow text. shinjuku_2 writes its
     * message inline to add bold.
     */
    private static MutableComponent shinjuku(String texto) {
        return Component.m_237113_("[SHINJUKU] ")
            .m_130940_(ChatFormatting.GOLD)
            .m_7220_(Component.m_237113_(texto).m_130940_(ChatFormatting.YELLOW));
    }

    /**
     * List.of makes the list unmodifiable and rejects null entries. Its order is the story order,
     * and with 14 scenes the valid indices run from 0 to 13. Each message is built once here, and
     * the same component is broadcast every time its scene fires.
     */
    public static final List<Scene> ALL_SCENES = List.of(

        // SHIBUYA

        new Scene("shibuya_1", "[SHIBUYA]",
            List.of("jujutsucraft:mahito", "jujutsucraft:nanami_kento"),
            shibuya("Nanami esta lutando com Mahito! Va e pare o Mahito!")
        ),
        new Scene("shibuya_2", "[SHIBUYA]",
            List.of("jujutsucraft:mahito", "jujutsucraft:itadori_yuji_shibuya", "jujutsucraft:nanami_kento"),
            shibuya("Mahito esta encurralado por Itadori e Nanami - va e entre na luta para ajudar!")
        ),
        new Scene("shibuya_3", "[SHIBUYA]",
            List.of("jujutsucraft:dagon"),
            shibuya("Dagon esta ameacando todos com seus tsunamis - va e pare-o!")
        ),
        new Scene("shibuya_4", "[SHIBUYA]",
            List.of("jujutsucraft:sukuna", "jujutsucraft:jogo"),
            shibuya("Sukuna e Jogo estao destruindo Shibuya - va e pare-os!")
        ),
        new Scene("shibuya_5", "[SHIBUYA]",
            List.of("jujutsucraft:fushiguro_megumi_shibuya", "jujutsucraft:fushiguro_toji_bug"),
            shibuya("Luta de Pai e Filho! Separe os dois antes que seja tarde demais!")
        ),
        new Scene("shibuya_6", "[SHIBUYA]",
            List.of("jujutsucraft:choso", "jujutsucraft:jogo", "jujutsucraft:hanami", "jujutsucraft:mahito", "jujutsucraft:gojo_satoru"),
            shibuya("Gojo e seus adversarios estao cansando o Satoru - impeca-os agora!")
        ),
        new Scene("shibuya_7", "[SHIBUYA]",
            List.of("jujutsucraft:kenjaku", "jujutsucraft:choso", "jujutsucraft:jogo", "jujutsucraft:mahito", "jujutsucraft:gojo_satoru"),
            Component.m_237113_("[SHIBUYA] ").m_130940_(ChatFormatting.DARK_RED)
                .m_7220_(Component.m_237113_("Kenjaku esta com o plano em andamento e Gojo esta quase sendo selado - IMPECA-OS AGORA!")
                    .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD))
        ),
        new Scene("shibuya_8", "[SHIBUYA]",
            List.of("jujutsucraft:sukuna_fushiguro", "jujutsucraft:itadori_yuji_shibuya"),
            shibuya("Sukuna tomou o corpo do Megumi num piscar de olhos - ajude o Itadori!")
        ),
        new Scene("shibuya_9", "[SHIBUYA]",
            List.of("jujutsucraft:takaba_fumihiko", "jujutsucraft:kenjaku"),
            Component.m_237113_("[SHIBUYA] ").m_130940_(ChatFormatting.DARK_RED)
                .m_7220_(Component.m_237113_("Kenjaku e Takaba comecam a dancar e pular de alegria... algo estranho esta acontecendo!")
                    .m_130940_(ChatFormatting.YELLOW))
        ),

        // JOGO DO ABATE - Culling Game

        new Scene("culling_game_1", "[JOGO DO ABATE]",
            List.of("jujutsucraft:geto_suguru_curse_user", "jujutsucraft:okkotsu_yuta_culling_game"),
            culling("A batalha da Rainha das Maldicoes contra um exercito de maldicoes - entre agora!")
        ),
        new Scene("culling_game_2", "[JOGO DO ABATE]",
            List.of("jujutsucraft:okkotsu_yuta_culling_game", "jujutsucraft:kenjaku"),
            culling("Kenjaku foi decapitado depois de se divertir com Takaba - ajude o Yuta a recuperar a cabeca!")
        ),
        new Scene("culling_game_3", "[JOGO DO ABATE]",
            List.of("jujutsucraft:sukuna_perfect", "jujutsucraft:kashimo_hajime"),
            culling("Kashimo tenta enfrentar o Rei depois de decadas de treinamento - testemunhe essa batalha!")
        ),

        // SHINJUKU - Fase final

        new Scene("shinjuku_1", "[SHINJUKU]",
            List.of("jujutsucraft:gojo_satoru", "jujutsucraft:sukuna_fushiguro"),
            shinjuku("Gojo e Sukuna se encontram em confronto direto 1 contra 1 - a batalha definitiva comeca!")
        ),
        new Scene("shinjuku_2", "[SHINJUKU]",
            List.of("jujutsucraft:sukuna_perfect", "jujutsucraft:kashimo_hajime", "jujutsucraft:itadori_yuji_shinjuku"),
            Component.m_237113_("[SHINJUKU] ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_("Tudo converge para Shinjuku - o fim esta proximo. Entre na batalha final AGORA!")
                    .m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD))
        )
    );

    /**
     * Must stay below ALL_SCENES. Static fields initialize in textual order and this is not a
     * compile-time constant, so if placed earlier it would call size on a still-null list. The
     * setscene argument range is built from this value.
     */
    public static final int TOTAL_SCENES = ALL_SCENES.size();

}
