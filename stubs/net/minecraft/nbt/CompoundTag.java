// Stand-in for Minecraft: an NBT compound tag; the mod only passes an empty one.
package net.minecraft.nbt;

public class CompoundTag {
}
