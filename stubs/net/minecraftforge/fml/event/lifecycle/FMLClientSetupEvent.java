// Stand-in for Forge: client setup, posted on each mod's bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
