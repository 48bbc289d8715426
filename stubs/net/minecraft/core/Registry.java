// Stand-in for Minecraft's Registry (the game is not served here).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;

/** Entries by id, in registration order. */
public class Registry<T> {
    private final Map<Identifier, Holder<T>> entries = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registerForHolder(registry, key, value);
        return value;
    }

    public static <T> Holder<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        Holder<T> holder = new Holder<>(key, value);
        // A repeated id replaces the earlier entry here, whereas the game's registry rejects a
        // duplicate key.
        registry.entries.put(key.location(), holder);
        return holder;
    }

    public T getValue(Identifier id) {
        Holder<T> holder = entries.get(id);
        return holder == null ? null : holder.value();
    }

    public Set<Identifier> keySet() {
        return entries.keySet();
    }

    public Optional<Holder<T>> getRandom(RandomSource random) {
        List<Holder<T>> holders = new ArrayList<>(entries.values());
        return holders.isEmpty() ? Optional.empty() : Optional.of(holders.get(random.nextInt(holders.size())));
    }
}
