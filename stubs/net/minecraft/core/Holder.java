// Stand-in for Minecraft's Holder (the game is not served here).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key, T value) {
    @Override
    public String toString() {
        return key.location().toString();
    }
}
