// Stand-in for Fabric API's BiomeSelectors (Fabric is not served here).
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.resources.Identifier;

public final class BiomeSelectors {
    /** A biome and the dimension it generates in. */
    public record Biome(Identifier id, Identifier dimension) {}

    private BiomeSelectors() {}

    public static Predicate<Biome> foundInOverworld() {
        return biome -> biome.dimension().equals(Identifier.withDefaultNamespace("overworld"));
    }
}
