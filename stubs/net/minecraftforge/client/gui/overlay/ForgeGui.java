// Stand-in for Forge: the in-game GUI that overlays draw for.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
