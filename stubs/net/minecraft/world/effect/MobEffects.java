// Stand-in for Minecraft's MobEffects (the game is not served here).
package net.minecraft.world.effect;

import static net.minecraft.world.effect.MobEffectCategory.BENEFICIAL;
import static net.minecraft.world.effect.MobEffectCategory.HARMFUL;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class MobEffects {
    public static final Holder<MobEffect> ABSORPTION = of("absorption", BENEFICIAL),
            FIRE_RESISTANCE = of("fire_resistance", BENEFICIAL), REGENERATION = of("regeneration", BENEFICIAL),
            RESISTANCE = of("resistance", BENEFICIAL), SPEED = of("speed", BENEFICIAL), STRENGTH = of("strength", BENEFICIAL),
            BLINDNESS = of("blindness", HARMFUL), DARKNESS = of("darkness", HARMFUL), HUNGER = of("hunger", HARMFUL),
            LEVITATION = of("levitation", HARMFUL), MINING_FATIGUE = of("mining_fatigue", HARMFUL),
            NAUSEA = of("nausea", HARMFUL), POISON = of("poison", HARMFUL), SLOWNESS = of("slowness", HARMFUL),
            WEAKNESS = of("weakness", HARMFUL), WITHER = of("wither", HARMFUL);

    private MobEffects() {}

    private static Holder<MobEffect> of(String name, MobEffectCategory category) {
        // Every effect gets colour 0 here, whereas each of the game's effects has its own colour.
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT,
                ResourceKey.create(Registries.MOB_EFFECT, Identifier.withDefaultNamespace(name)), new MobEffect(category, 0));
    }
}
