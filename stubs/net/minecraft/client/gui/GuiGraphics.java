// Stand-in for Minecraft's client: draws on the screen by printing each string with its x and y.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        // Colour, shadow ignored.
        System.out.println("[hud " + x + "," + y + "] " + text.getString());
    }
}
