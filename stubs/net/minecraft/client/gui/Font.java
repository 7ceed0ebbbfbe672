// Stand-in for Minecraft's client: the font text is drawn with.
package net.minecraft.client.gui;

public class Font {
}
