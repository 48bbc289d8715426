// Stand-in for Minecraft's MobEffect (the game is not served here): an effect that does nothing by itself.
package net.minecraft.world.effect;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {}
}
