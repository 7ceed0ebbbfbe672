// Stand-in for Minecraft: a level's game rules, day time and side.
package net.minecraft.world.level;

public class Level {

    public GameRules gameRules = new GameRules();
    public long dayTime;
    private final boolean isClientSide;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public long m_46468_() {
        return dayTime;
    }

    public boolean m_5776_() {
        return isClientSide;
    }
}
