// Stand-in for Minecraft's ParticleTypes (the game is not served here): each particle is its id.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Identifier CRIT = of("crit"), ELECTRIC_SPARK = of("electric_spark"), END_ROD = of("end_rod"),
            FIREWORK = of("firework"), FLAME = of("flame"), HAPPY_VILLAGER = of("happy_villager");

    private ParticleTypes() {}

    private static Identifier of(String name) {
        return Identifier.withDefaultNamespace(name);
    }
}
