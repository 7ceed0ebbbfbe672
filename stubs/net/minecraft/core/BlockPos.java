// Stand-in for Minecraft: a block position.
package net.minecraft.core;

/**
 * No equals here, so positions compare by identity, unlike Minecraft's, which compare by
 * coordinates.
 */
public class BlockPos {

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    public BlockPos m_6630_(int n) {
        return new BlockPos(x, y + n, z);
    }

    public BlockPos m_7494_() {
        return m_6630_(1);
    }
}
