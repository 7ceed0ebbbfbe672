// Stand-in for Forge: setup common to client and server, posted on each mod's bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
