// Stand-in for Minecraft: the text colours and styles the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GOLD, GRAY, RED, AQUA, GREEN, LIGHT_PURPLE, DARK_PURPLE, DARK_RED, YELLOW, BOLD
}
