// Stand-in for Minecraft's ServerLevel (the game is not served here).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final RandomSource random;
    private final Registry<Enchantment> enchantments = new Registry<>();
    private final List<Identifier> particles = new ArrayList<>();
    private final List<SoundEvent> sounds = new ArrayList<>();

    public ServerLevel(MinecraftServer server, RandomSource random) {
        this.server = server;
        this.random = random;
        enchantment("efficiency", 5);
        enchantment("mending", 1);
        enchantment("sharpness", 5);
        enchantment("unbreaking", 3);
    }

    private void enchantment(String name, int maxLevel) {
        Registry.register(enchantments, ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name)),
                new Enchantment(maxLevel));
    }

    public MinecraftServer getServer() { return server; }
    public RandomSource getRandom() { return random; }

    /**
     * Records only the type and ignores position, count, spread and speed, whereas the game sends
     * the particles to nearby players.
     */
    public void sendParticles(Identifier type, double x, double y, double z, int count,
                              double dx, double dy, double dz, double speed) {
        particles.add(type);
    }

    /**
     * Records only the sound, whereas the game plays it at pos for nearby players.
     */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public List<Identifier> getParticles() { return particles; }
    public List<SoundEvent> getSounds() { return sounds; }

    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }

    /** The level's data-driven registries; here only enchantments. */
    public final class RegistryAccess {
        @SuppressWarnings("unchecked")
        public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
            if (!key.equals(Registries.ENCHANTMENT)) throw new IllegalStateException("Missing registry: " + key);
            return (Registry<T>) enchantments;
        }
    }
}
