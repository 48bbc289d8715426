// Stand-in for Fabric API's BiomeModifications (Fabric is not served here).
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;

public final class BiomeModifications {
    /** One feature added to the biomes that the selector picks. */
    public record Addition(Predicate<BiomeSelectors.Biome> selector, GenerationStep.Decoration step, ResourceKey<?> placedFeature) {}

    private static final List<Addition> ADDED = new ArrayList<>();

    private BiomeModifications() {}

    public static void addFeature(Predicate<BiomeSelectors.Biome> selector, GenerationStep.Decoration step, ResourceKey<?> placedFeature) {
        ADDED.add(new Addition(selector, step, placedFeature));
    }

    public static List<Addition> getAdded() {
        return ADDED;
    }
}
