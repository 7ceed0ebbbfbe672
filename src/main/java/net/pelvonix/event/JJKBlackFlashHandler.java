package net.pelvonix.event;

import net.pelvonix.PelvoNix;
import net.pelvonix.gamerule.JJKGameRules;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This annotation registers the static handler on the Forge bus. The class is not registered again
 * in the mod constructor.
 */
@Mod.EventBusSubscriber(
    modid = PelvoNix.MOD_ID,
    bus   = Mod.EventBusSubscriber.Bus.FORGE
)
/**
 * Implementação do efeito "Black Flash".
 *
 * O Black Flash é um golpe no JJK onde o jogador acerta o inimigo num
 * momento perfeito, causando dano potencializado e concedendo buff aos poderes.
 *
 * Neste mod, simulamos o conceito escutando quando um jogador causa dano
 * com uma fonte de dano cujo id de mensagem é "black_flash".
 *
 * Se a regra blackFlashBuffEnabled estiver ativa, o jogador recebe buffs
 * com duração e amplificador definidos pelas GameRules.
 */
public class JJKBlackFlashHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;

        // Verificar se o dano foi de um Black Flash (id de mensagem do dano)
        if (!event.getSource().m_19385_().equals("black_flash")) return;

        // Damage with the black_flash id but no ServerPlayer source grants nothing.
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) return;

        Level level = player.m_9236_();
        if (!level.m_46469_().m_46207_(JJKGameRules.BLACK_FLASH_BUFF_ENABLED)) return;

        // Duration is in ticks and amplifier 0 means level I. Every qualifying hit reapplies all
        // five effects with these values.
        int duration  = level.m_46469_().m_46170_(JJKGameRules.BLACK_FLASH_BUFF_DURATION).m_46288_();
        int amplifier = level.m_46469_().m_46170_(JJKGameRules.BLACK_FLASH_BUFF_AMPLIFIER).m_46288_();

        // Aplicar buffs do Black Flash ao jogador
        player.m_7292_(new MobEffectInstance(
            MobEffects.f_19600_, duration, amplifier, false, true, true
        ));
        player.m_7292_(new MobEffectInstance(
            MobEffects.f_19606_, duration, amplifier, false, true, true
        ));
        player.m_7292_(new MobEffectInstance(
            MobEffects.f_19596_, duration, amplifier, false, true, true
        ));
        player.m_7292_(new MobEffectInstance(
            MobEffects.f_19598_, duration, amplifier, false, true, true
        ));
        player.m_7292_(new MobEffectInstance(
            MobEffects.f_19617_, duration, amplifier, false, true, true
        ));

        Component msg = Component.m_237113_("Black Flash! ")
            .m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD)
            .m_7220_(Component.m_237113_("Seus poderes aumentaram por " + (duration / 20) + "s!")
                .m_130940_(ChatFormatting.DARK_PURPLE));

        player.m_213846_(msg);
    }
}
