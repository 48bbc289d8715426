// Stand-in for Minecraft's GenerationStep (the game is not served here).
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    public enum Decoration { UNDERGROUND_ORES }

    private GenerationStep() {}
}
