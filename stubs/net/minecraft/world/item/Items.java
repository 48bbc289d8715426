// Stand-in for Minecraft's Items (the game is not served here).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    /**
     * Every entry is a plain Item here, even block items such as bookshelf or tnt and tools such
     * as the bow, so block entries get an item.-prefixed translation key rather than Minecraft's
     * block.-prefixed one.
     */
    public static final Item ARROW = of("arrow"), BONE_MEAL = of("bone_meal"), BOOKSHELF = of("bookshelf"),
            BOW = of("bow"), BREAD = of("bread"), CAKE = of("cake"), CARROT = of("carrot"),
            CARVED_PUMPKIN = of("carved_pumpkin"), COAL_BLOCK = of("coal_block"), COBBLESTONE = of("cobblestone"),
            COOKED_BEEF = of("cooked_beef"), COOKIE = of("cookie"), CROSSBOW = of("crossbow"), DIAMOND = of("diamond"),
            DIAMOND_AXE = of("diamond_axe"), DIAMOND_BLOCK = of("diamond_block"), DIAMOND_BOOTS = of("diamond_boots"),
            DIAMOND_CHESTPLATE = of("diamond_chestplate"), DIAMOND_HELMET = of("diamond_helmet"),
            DIAMOND_LEGGINGS = of("diamond_leggings"), DIAMOND_PICKAXE = of("diamond_pickaxe"),
            DIAMOND_SHOVEL = of("diamond_shovel"), DIAMOND_SWORD = of("diamond_sword"), DIRT = of("dirt"),
            EGG = of("egg"), ELYTRA = of("elytra"), EMERALD = of("emerald"), EMERALD_BLOCK = of("emerald_block"),
            ENCHANTED_BOOK = of("enchanted_book"), ENCHANTED_GOLDEN_APPLE = of("enchanted_golden_apple"),
            ENCHANTING_TABLE = of("enchanting_table"), ENDER_CHEST = of("ender_chest"),
            ENDER_PEARL = of("ender_pearl"), EXPERIENCE_BOTTLE = of("experience_bottle"),
            FIREWORK_ROCKET = of("firework_rocket"), GLOW_BERRIES = of("glow_berries"),
            GOLDEN_APPLE = of("golden_apple"), GOLDEN_CARROT = of("golden_carrot"), GOLD_BLOCK = of("gold_block"),
            GOLD_INGOT = of("gold_ingot"), HONEY_BOTTLE = of("honey_bottle"), IRON_INGOT = of("iron_ingot"),
            LAPIS_BLOCK = of("lapis_block"), LAVA_BUCKET = of("lava_bucket"), LEAD = of("lead"),
            MUSIC_DISC_CAT = of("music_disc_cat"), MUSIC_DISC_PIGSTEP = of("music_disc_pigstep"),
            NAME_TAG = of("name_tag"), NETHERITE_BOOTS = of("netherite_boots"),
            NETHERITE_CHESTPLATE = of("netherite_chestplate"), NETHERITE_HELMET = of("netherite_helmet"),
            NETHERITE_INGOT = of("netherite_ingot"), NETHERITE_LEGGINGS = of("netherite_leggings"),
            NETHERITE_SCRAP = of("netherite_scrap"), NETHER_STAR = of("nether_star"), OAK_SAPLING = of("oak_sapling"),
            OBSIDIAN = of("obsidian"), PLAYER_HEAD = of("player_head"), REDSTONE_BLOCK = of("redstone_block"),
            SADDLE = of("saddle"), SEA_LANTERN = of("sea_lantern"), SHIELD = of("shield"),
            SHULKER_SHELL = of("shulker_shell"), SPYGLASS = of("spyglass"), TNT = of("tnt"),
            TOTEM_OF_UNDYING = of("totem_of_undying"), TRIDENT = of("trident"), WATER_BUCKET = of("water_bucket"),
            WHEAT = of("wheat"), WOODEN_SWORD = of("wooden_sword");

    private Items() {}

    private static Item of(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }
}
