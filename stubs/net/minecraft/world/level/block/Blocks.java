// Stand-in for Minecraft's Blocks (the game is not served here).
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /**
     * Each entry is a plain Block here, whereas Minecraft uses subclasses such as falling sand or
     * tnt, with their own behaviour and state properties.
     */
    public static final Block AIR = of("air"), ANVIL = of("anvil"), BEACON = of("beacon"), CLAY = of("clay"),
            COBBLESTONE = of("cobblestone"), COBWEB = of("cobweb"), CREEPER_HEAD = of("creeper_head"),
            DIAMOND_BLOCK = of("diamond_block"), GLASS = of("glass"), GLOWSTONE = of("glowstone"),
            IRON_BARS = of("iron_bars"), IRON_BLOCK = of("iron_block"), LAVA = of("lava"),
            MOSS_BLOCK = of("moss_block"), OAK_FENCE = of("oak_fence"), OBSIDIAN = of("obsidian"), POPPY = of("poppy"),
            POWDER_SNOW = of("powder_snow"), PUMPKIN = of("pumpkin"), SAND = of("sand"),
            SLIME_BLOCK = of("slime_block"), SNOW = of("snow"), STONE = of("stone"), STONE_BRICKS = of("stone_bricks"),
            TNT = of("tnt"), WATER = of("water");

    private Blocks() {}

    private static Block of(String name) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, new Block(BlockBehaviour.Properties.of().setId(key)));
    }
}
