// Stand-in for Minecraft's ResourceKey (the game is not served here).
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** The id of one entry, together with the id of the registry it belongs to. */
public record ResourceKey<T>(Identifier registry, Identifier location) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier location) {
        return new ResourceKey<>(registryKey.location(), location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier location) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("root"), location);
    }
}
