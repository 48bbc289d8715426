// Stand-in for Minecraft's MobEffectInstance (the game is not served here).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** Duration in ticks; amplifier 0 is level I. */
public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {}
