// Stand-in for Minecraft: who runs a command, where, and with which permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {

    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public boolean m_6761_(int level) {
        return player.permissionLevel >= level;
    }

    public ServerLevel m_81372_() {
        return (ServerLevel) player.m_9236_();
    }

    public void m_288197_(Supplier<Component> feedback, boolean broadcastToAdmins) {
        // The broadcast flag is ignored; Minecraft also tells other operators when it is true.
        player.m_213846_(feedback.get());
    }

    public void m_81352_(Component message) {
        player.m_213846_(message);
    }
}
