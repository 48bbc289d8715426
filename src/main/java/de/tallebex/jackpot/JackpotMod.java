package de.tallebex.jackpot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.phys.Vec3;

/**
 * Minecraft Jackpot mod.
 *
 * Three blocks trigger random outcomes when broken:
 *   - Jackpot Block: the regular mix of outcomes.
 *   - Super Jackpot Block: skewed toward the good.
 *   - Cursed Jackpot Block: skewed toward the bad.
 *
 * All outcomes roll from one weighted pool; luck shifts weight per variant.
 * Each outcome is tagged GOOD / BAD / NEUTRAL, which decides how the holder of
 * a Lucky Charm (either hand) boosts it during the roll.
 *
 * Bonus: smashing a FULL 3x3x3 cube of jackpot blocks ("Block Cube") breaks all
 * 27 and spawns a giant outcome: a huge reward, or a cursed one at negative tier.
 */
public class JackpotMod implements ModInitializer {
    /**
     * Namespace for every id built by id(). The creative tab's title key spells this namespace out
     * by hand, so renaming it leaves that key behind.
     */
    public static final String MODID = "exc_jackpot";

    /**
     * Filled in onInitialize before the break handler is registered, so the handler never compares
     * states against a null block.
     */
    public static Block JACKPOT_BLOCK;
    public static Block SUPER_JACKPOT_BLOCK;
    public static Block CURSED_JACKPOT_BLOCK;
    /**
     * Registered through registerItem, so it also lands in BLOCK_ITEMS and shows up in the
     * creative tab next to the three blocks.
     */
    public static Item LUCKY_CHARM;

    /** Harmful marker effect for the "mirrored controls" outcome. */
    public static Holder<MobEffect> SCRAMBLED;

    /** Outcome flavor: luck shifts weight towards GOOD (positive) or BAD (negative / cursed). */
    private enum Cat { GOOD, BAD, NEUTRAL }

    /**
     * One entry of the pool. It receives the level's own RandomSource, the player who broke the
     * block, and the broken position, which is already air when it runs.
     */
    @FunctionalInterface
    private interface Outcome {
        void run(ServerLevel world, ServerPlayer player, BlockPos pos, RandomSource rng);
    }

    /**
     * cat decides how effWeight bends the weight for a tier. weight is the base share at tier 0
     * and must be at least 1.
     */
    private record Weighted(Cat cat, int weight, Outcome outcome) {}

    /**
     * Filled once by registerOutcomes. The order of entries decides which one a given roll value
     * lands on, but not the odds.
     */
    private final List<Weighted> outcomes = new ArrayList<>();
    /**
     * Insertion-ordered, so the creative tab lists the entries in registration order: the three
     * blocks, then the charm. The tab icon looks up "jackpot_block" here by name.
     */
    private static final Map<String, Item> BLOCK_ITEMS = new LinkedHashMap<>();

    @Override
    public void onInitialize() {
        // The blocks and the charm must be registered before registerCreativeTab, because its icon
        // and item list read BLOCK_ITEMS.
        JACKPOT_BLOCK = registerBlock("jackpot_block");
        SUPER_JACKPOT_BLOCK = registerBlock("super_jackpot_block");
        CURSED_JACKPOT_BLOCK = registerBlock("cursed_jackpot_block");

        // Lucky Charm: hold it in either hand; each jackpot roll tilts toward better
        // (or less cursed) things.
        LUCKY_CHARM = registerItem("lucky_charm");

        // Harmful effect with no built-in gameplay effect: it only serves as a marker.
        SCRAMBLED = Registry.registerForHolder(
                BuiltInRegistries.MOB_EFFECT,
                ResourceKey.create(Registries.MOB_EFFECT, id("scrambled")),
                new MobEffect(MobEffectCategory.HARMFUL, 0x9932CC) {});

        registerCreativeTab();

        // The pool must be filled before any break can be handled, since trigger cannot roll on an
        // empty list.
        registerOutcomes();

        // Jackpot ore generation in overworld biomes.
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                GenerationStep.Decoration.UNDERGROUND_ORES,
                ResourceKey.create(Registries.PLACED_FEATURE, id("jackpot_ore")));

        // AFTER runs once the block is already gone, so pos holds air here. Blocks removed
        // elsewhere in this class with setBlockAndUpdate are not player breaks, so they start no
        // further rolls.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Outcomes need a server level and a server player. Any other pair is ignored.
            if (!(world instanceof ServerLevel level) || !(player instanceof ServerPlayer sp)) return;

            // Tier shifts the weighted roll: +1 super, 0 normal, -1 cursed.
            int tier;
            // After the charm bonus, tier lies between -1 and 2. effWeight and giantOutcome only
            // look at its sign, so a super block with the charm (2) rolls the same as a plain
            // super block (1). A cursed block with the charm (0) rolls like a normal one.
            if (state.is(SUPER_JACKPOT_BLOCK)) {
                tier = 1;
            } else if (state.is(CURSED_JACKPOT_BLOCK)) {
                tier = -1;
            } else if (state.is(JACKPOT_BLOCK)) {
                tier = 0;
            } else {
                // Any other block gives no roll at all.
                return;
            }

            // Lucky Charm in either hand bumps the tier.
            if (holdsCharm(sp)) tier++;

            // Full 3x3x3 cube of the same block -> consume all and spawn a GIANT outcome.
            if (consumeGiantCube(level, pos, state.getBlock())) {
                // The giant outcome replaces the normal roll, so the broken block itself gets no
                // separate outcome.
                giantOutcome(level, sp, pos, tier);
                return;
            }

            trigger(level, sp, pos, tier);
        });
    }

    /** Weighted random pick; luck shifts weight toward GOOD (up) or BAD/cursed (down) carriers. */
    private void trigger(ServerLevel level, ServerPlayer player, BlockPos pos, int tier) {
        // The same generator is handed on to the chosen outcome.
        RandomSource rng = level.getRandom();
        // total is the sum of tier-adjusted weights. For example, GOOD 6, BAD 6 and NEUTRAL 4 at
        // tier 1 give 12 + 3 + 4 = 19.
        int total = 0;
        for (Weighted w : outcomes) total += effWeight(w, tier);
        // nextInt needs a positive bound. effWeight never returns less than 1 for a weight of at
        // least 1, so a non-empty pool keeps total above 0.
        int r = rng.nextInt(total);
        // r starts in [0, total) and each entry takes away its share. In the example above, r
        // 0..11 picks GOOD, 12..14 picks BAD and 15..18 picks NEUTRAL. Because r < total, the last
        // entry always ends the loop.
        for (Weighted w : outcomes) {
            r -= effWeight(w, tier);
            if (r < 0) {
                w.outcome().run(level, player, pos, rng);
                return;
            }
        }
    }

    /** Effective roll weight for one outcome at a given luck tier. */
    private static int effWeight(Weighted w, int tier) {
        // At a positive tier the weight is doubled, at a negative tier halved with rounding down,
        // at zero unchanged: GOOD 5 gives 10, 2 and 5. max(1, ...) keeps weight-1 entries such as
        // the mega jackpot at 1 instead of 0.
        if (w.cat() == Cat.GOOD) return tier > 0 ? w.weight() * 2 : (tier < 0 ? Math.max(1, w.weight() / 2) : w.weight());
        // The mirror image for BAD: doubled on cursed rolls, halved with a floor of 1 on lucky
        // ones.
        if (w.cat() == Cat.BAD)  return tier < 0 ? w.weight() * 2 : (tier > 0 ? Math.max(1, w.weight() / 2) : w.weight());
        // NEUTRAL keeps its weight at every tier. Its chance still moves, because the total around
        // it changes.
        return w.weight();
    }

    /**
     * The cat passed here, not the section heading above the call, decides how luck treats the
     * entry. Several entries sit under another category's heading.
     */
    private void add(Cat cat, int weight, Outcome outcome) {
        outcomes.add(new Weighted(cat, weight, outcome));
    }

    /**
     * A plain item with no behaviour of its own. It is still recorded in BLOCK_ITEMS so the
     * creative tab lists it.
     */
    private static Item registerItem(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(name));
        Item item = new Item(new Item.Properties().setId(key));
        Registry.register(BuiltInRegistries.ITEM, key, item);
        BLOCK_ITEMS.put(name, item);
        return item;
    }

    /**
     * The block and its BlockItem share one id, so the item key always matches the block key.
     */
    private static Block registerBlock(String name) {
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id(name));
        Block block = new Block(BlockBehaviour.Properties.of()
                .setId(blockKey)
                .strength(0.6f)
                .sound(SoundType.METAL));
        Registry.register(BuiltInRegistries.BLOCK, blockKey, block);

        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id(name));
        // useBlockDescriptionPrefix makes the item use the block's translation key, so one name
        // entry covers both.
        BlockItem blockItem = new BlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix());
        Registry.register(BuiltInRegistries.ITEM, itemKey, blockItem);
        BLOCK_ITEMS.put(name, blockItem);

        return block;
    }

    /** True if the player holds the Lucky Charm in the main hand or the off-hand. */
    private static boolean holdsCharm(ServerPlayer p) {
        // Either hand counts, including a charm held in the main hand while mining.
        return p.getMainHandItem().is(LUCKY_CHARM) || p.getOffhandItem().is(LUCKY_CHARM);
    }

    /**
     * If a full 3x3x3 cube of the same block contains the broken position, consume its other
     * 26 blocks (the broken one already drops normally) and report success.
     */
    private static boolean consumeGiantCube(ServerLevel level, BlockPos broken, Block block) {
        // Tries all 27 possible min corners, so the broken block may sit at any cell of the cube.
        // For a break at (10,64,10), the corners checked run from (8,62,8) to (10,64,10).
        for (int ox = -2; ox <= 0; ox++) {
            for (int oy = -2; oy <= 0; oy++) {
                for (int oz = -2; oz <= 0; oz++) {
                    BlockPos min = broken.offset(ox, oy, oz);
                    // Only the exact block type that was broken counts. A mix of normal, super and
                    // cursed blocks never forms a cube.
                    if (!isFullCube(level, min, block, broken)) continue;
                    for (int dx = 0; dx < 3; dx++)
                        for (int dy = 0; dy < 3; dy++)
                            for (int dz = 0; dz < 3; dz++) {
                                BlockPos c = min.offset(dx, dy, dz);
                                // The broken cell is already air and dropped its item through the
                                // normal break.
                                if (c.equals(broken)) continue;
                                // Set straight to air: the other 26 blocks drop nothing and roll
                                // nothing.
                                level.setBlockAndUpdate(c, Blocks.AIR.defaultBlockState());
                            }
                    // The first complete corner found wins. If several complete cubes contain this
                    // position, only that one is consumed.
                    return true;
                }
            }
        }
        return false;
    }

    /** All cells of the 3x3x3 starting at {@code min}, except the broken one, hold the given block. */
    private static boolean isFullCube(ServerLevel level, BlockPos min, Block block, BlockPos broken) {
        for (int dx = 0; dx < 3; dx++)
            for (int dy = 0; dy < 3; dy++)
                for (int dz = 0; dz < 3; dz++) {
                    BlockPos c = min.offset(dx, dy, dz);
                    // This cell is air after the break, so it must not be required to hold the
                    // block.
                    if (c.equals(broken)) continue;
                    // One wrong cell rejects the whole candidate cube.
                    if (!level.getBlockState(c).is(block)) return false;
                }
        return true;
    }

    /** GIANT outcome: cursed at negative tier, otherwise a huge reward. */
    private void giantOutcome(ServerLevel l, ServerPlayer p, BlockPos pos, int tier) {
        RandomSource rng = l.getRandom();

        // Only a cursed cube broken without the charm lands here. With the charm the tier is 0,
        // and the reward branch runs.
        if (tier < 0) { // Giant but CURSED: a swarm + a trio of tnt, then RUN
            spawnMany(l, p.blockPosition(), EntityTypes.ZOMBIE, 12, 3, rng);
            // Three primed TNT five blocks above the player, with no igniter.
            for (int i = 0; i < 3; i++) l.addFreshEntity(new PrimedTnt(l, p.getX(), p.getY() + 5, p.getZ(), null));
            msg(p, "GIGANTIC... but CURSED! Run!");
            return;
        }

        // Giant GOOD
        drop(l, pos, Items.DIAMOND_BLOCK, 6);
        drop(l, pos, Items.NETHERITE_INGOT, 4);
        drop(l, pos, Items.EMERALD, 32);
        drop(l, pos, Items.ENCHANTED_GOLDEN_APPLE, 4);
        drop(l, pos, new ItemStack(Items.TOTEM_OF_UNDYING, 2));
        drop(l, pos, new ItemStack(Items.ELYTRA, 1));
        drop(l, pos, new ItemStack(Items.NETHER_STAR, 1));
        // 200 is experience points, not levels.
        ExperienceOrb.award(l, Vec3.atCenterOf(pos), 200);
        party(l, pos);
        // With a null player the sound goes to everyone nearby, the breaker included.
        l.playSound(null, pos, SoundEvents.TOTEM_USE, SoundSource.BLOCKS, 1.0f, 1.0f);
        msg(p, "★★★ GIGANTIC JACKPOT ★★★");
    }

    private void registerOutcomes() {
        // ----- GOOD (weight = relative rarity; bigger = more common) -----
        add(Cat.GOOD, 6, (l, p, pos, rng) -> { // DIAMONDS (the classic)
            // 5 to 9 diamonds plus one diamond block.
            drop(l, pos, Items.DIAMOND, 5 + rng.nextInt(5));
            drop(l, pos, new ItemStack(Items.DIAMOND_BLOCK, 1));
            party(l, pos);
        });
        add(Cat.GOOD, 8, (l, p, pos, rng) -> { // GOLD & IRON
            // 4 to 8 iron, 3 to 6 gold and 2 to 5 emeralds.
            drop(l, pos, Items.IRON_INGOT, 4 + rng.nextInt(5));
            drop(l, pos, Items.GOLD_INGOT, 3 + rng.nextInt(4));
            drop(l, pos, Items.EMERALD, 2 + rng.nextInt(4));
            drop(l, pos, new ItemStack(Items.GOLDEN_APPLE, 1));
        });
        add(Cat.GOOD, 7, (l, p, pos, rng) -> { // ALL THE BUFFS
            // Durations are in ticks at 20 per second: 600 is 30 s and 300 is 15 s. Amplifier 1 is
            // level II and 2 is level III.
            p.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 600, 1));
            p.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 300, 1));
            p.addEffect(new MobEffectInstance(MobEffects.SPEED, 600, 1));
            p.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, 2));
            party(l, pos);
        });
        // 30 to 60 experience points.
        add(Cat.GOOD, 8, (l, p, pos, rng) -> // EXPERIENCE
                ExperienceOrb.award(l, Vec3.atCenterOf(pos), 30 + rng.nextInt(31)));
        add(Cat.GOOD, 6, (l, p, pos, rng) -> { // GOLDEN GIFTS
            // 2 to 4 golden apples.
            drop(l, pos, Items.GOLDEN_APPLE, 2 + rng.nextInt(3));
        });
        add(Cat.GOOD, 5, (l, p, pos, rng) -> { // DIAMOND GEAR
            drop(l, pos, new ItemStack(Items.DIAMOND_SWORD, 1));
            drop(l, pos, new ItemStack(Items.DIAMOND_CHESTPLATE, 1));
        });
        add(Cat.GOOD, 6, (l, p, pos, rng) -> { // FAMILIAR FACES
            EntityTypes.COW.spawn(l, pos, EntitySpawnReason.EVENT);
            EntityTypes.PIG.spawn(l, pos, EntitySpawnReason.EVENT);
            EntityTypes.CHICKEN.spawn(l, pos, EntitySpawnReason.EVENT);
            drop(l, pos, Items.WHEAT, 4);
            drop(l, pos, Items.CARROT, 4);
        });
        add(Cat.GOOD, 3, (l, p, pos, rng) -> { // NETHERITE HAUL
            drop(l, pos, Items.NETHERITE_SCRAP, 2);
            drop(l, pos, Items.GOLD_INGOT, 6);
            party(l, pos);
        });
        add(Cat.GOOD, 5, (l, p, pos, rng) -> { // FAST FRIEND
            EntityTypes.HORSE.spawn(l, pos, EntitySpawnReason.EVENT);
            drop(l, pos, new ItemStack(Items.SADDLE, 1));
        });
        add(Cat.GOOD, 5, (l, p, pos, rng) -> // IRON GOLEM guardian
                EntityTypes.IRON_GOLEM.spawn(l, pos, EntitySpawnReason.EVENT));
        add(Cat.GOOD, 3, (l, p, pos, rng) -> { // SECOND LIFE
            drop(l, pos, new ItemStack(Items.TOTEM_OF_UNDYING, 1));
            party(l, pos);
        });
        add(Cat.GOOD, 2, (l, p, pos, rng) -> { // WINGS
            drop(l, pos, new ItemStack(Items.ELYTRA, 1));
            party(l, pos);
        });
        add(Cat.GOOD, 5, (l, p, pos, rng) -> { // ENDER STASH
            // 6 to 11 pearls.
            drop(l, pos, Items.ENDER_PEARL, 6 + rng.nextInt(6));
            drop(l, pos, Items.OBSIDIAN, 4);
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> // ALLAY partner
                EntityTypes.ALLAY.spawn(l, pos, EntitySpawnReason.EVENT));
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // OBSIDIAN SHIELD
            // The ground layer under the player, 3x3, is replaced by obsidian whatever it held.
            BlockPos base = p.blockPosition().below();
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++)
                    l.setBlockAndUpdate(base.offset(dx, 0, dz), Blocks.OBSIDIAN.defaultBlockState());
            // 400 ticks is 20 s of Resistance II.
            p.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 400, 1));
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> // PERSONAL HOUSE
                buildHouse(l, p));
        add(Cat.GOOD, 6, (l, p, pos, rng) -> { // ENCHANTED BOOKS: a couple of random books
            randomBook(l, pos, rng);
            randomBook(l, pos, rng);
        });
        add(Cat.GOOD, 5, (l, p, pos, rng) -> { // DIAMOND GEAR SET: a full kit
            drop(l, pos, new ItemStack(Items.DIAMOND_HELMET, 1));
            drop(l, pos, new ItemStack(Items.DIAMOND_CHESTPLATE, 1));
            drop(l, pos, new ItemStack(Items.DIAMOND_LEGGINGS, 1));
            drop(l, pos, new ItemStack(Items.DIAMOND_BOOTS, 1));
            party(l, pos);
        });
        add(Cat.GOOD, 3, (l, p, pos, rng) -> { // WORKING BEACON (iron pyramid + beacon)
            workingBeacon(l, pos);
            party(l, pos);
        });
        add(Cat.GOOD, 5, (l, p, pos, rng) -> { // VILLAGER trade deal
            EntityTypes.VILLAGER.spawn(l, pos, EntitySpawnReason.EVENT);
            // 6 to 13 emeralds.
            drop(l, pos, Items.EMERALD, 6 + rng.nextInt(8));
        });
        add(Cat.GOOD, 5, (l, p, pos, rng) -> { // A PET
            // Each pet has a 1 in 3 chance.
            EntityType<?> pet = switch (rng.nextInt(3)) {
                case 0 -> EntityTypes.CAT;
                case 1 -> EntityTypes.PARROT;
                default -> EntityTypes.FOX;
            };
            pet.spawn(l, pos, EntitySpawnReason.EVENT);
        });
        add(Cat.GOOD, 5, (l, p, pos, rng) -> { // FEAST
            drop(l, pos, Items.COOKED_BEEF, 8);
            drop(l, pos, Items.BREAD, 8);
            drop(l, pos, Items.GOLDEN_CARROT, 4);
        });
        add(Cat.GOOD, 2, (l, p, pos, rng) -> { // NETHER STAR
            drop(l, pos, new ItemStack(Items.NETHER_STAR, 1));
            party(l, pos);
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // TRIDENT & FIREWORKS
            drop(l, pos, new ItemStack(Items.TRIDENT, 1));
            drop(l, pos, Items.FIREWORK_ROCKET, 8);
        });
        add(Cat.GOOD, 5, (l, p, pos, rng) -> // EXPERIENCE BOTTLES (orbs)
                drop(l, pos, Items.EXPERIENCE_BOTTLE, 16));
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // HONEY: a friendly bee swarm
            // Three bees, each within one block of the broken position.
            spawnMany(l, pos, EntityTypes.BEE, 3, 1, rng);
            drop(l, pos, Items.HONEY_BOTTLE, 4);
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // SLIME PAD: slime cubes to bounce on
            BlockPos base = p.blockPosition().below();
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++)
                    l.setBlockAndUpdate(base.offset(dx, 0, dz), Blocks.SLIME_BLOCK.defaultBlockState());
        });
        add(Cat.GOOD, 2, (l, p, pos, rng) -> { // NETHERITE HAUL (extra)
            drop(l, pos, Items.NETHERITE_INGOT, 2);
            drop(l, pos, Items.DIAMOND, 6);
            party(l, pos);
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // SHULKER TRUNK
            drop(l, pos, Items.SHULKER_SHELL, 2);
            drop(l, pos, Items.ENDER_PEARL, 4);
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> // AXOLOTL PACK
                spawnMany(l, pos, EntityTypes.AXOLOTL, 2, 1, rng));
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // FIREWORK SHOW
            drop(l, pos, Items.FIREWORK_ROCKET, 12);
            l.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 1.5, pos.getZ() + 0.5, 60, 1.0, 1.0, 1.0, 0.15);
            party(l, pos);
        });

        // ----- MEGA JACKPOT: the rarest regular outcome -----
        add(Cat.GOOD, 1, (l, p, pos, rng) -> {
            // A base weight of 1 makes this the rarest regular entry. Halving on cursed rolls
            // cannot push it below 1.
            drop(l, pos, Items.DIAMOND_BLOCK, 3);
            drop(l, pos, Items.NETHERITE_SCRAP, 4);
            drop(l, pos, Items.EMERALD, 16);
            drop(l, pos, Items.GOLDEN_APPLE, 8);
            drop(l, pos, new ItemStack(Items.TOTEM_OF_UNDYING, 1));
            drop(l, pos, new ItemStack(Items.ELYTRA, 1));
            ExperienceOrb.award(l, Vec3.atCenterOf(pos), 100);
            party(l, pos);
            l.playSound(null, pos, SoundEvents.TOTEM_USE, SoundSource.BLOCKS, 1.0f, 1.0f);
            msg(p, "★★★ MEGA JACKPOT ★★★");
        });

        // ----- BAD -----
        add(Cat.BAD, 6, (l, p, pos, rng) -> { // TNT PARTY
            // 1 to 3 primed TNT at the centre of the broken block.
            int n = 1 + rng.nextInt(3);
            for (int i = 0; i < n; i++)
                l.addFreshEntity(new PrimedTnt(l, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, null));
        });
        add(Cat.BAD, 6, (l, p, pos, rng) -> // STRUCK BY LIGHTNING
                EntityTypes.LIGHTNING_BOLT.spawn(l, pos, EntitySpawnReason.EVENT));
        // 3 to 5 zombies within two blocks of the player, not of the block.
        add(Cat.BAD, 7, (l, p, pos, rng) -> // GRAVE SCRATCHERS
                spawnMany(l, p.blockPosition(), EntityTypes.ZOMBIE, 3 + rng.nextInt(3), 2, rng));
        add(Cat.BAD, 7, (l, p, pos, rng) -> { // CURSED
            p.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0));
            p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 200, 1));
            p.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
        });
        // Eight blocks straight up, with no horizontal move.
        add(Cat.BAD, 6, (l, p, pos, rng) -> p.teleportTo(p.getX(), p.getY() + 8, p.getZ())); // FALLING
        add(Cat.BAD, 6, (l, p, pos, rng) -> // ANVIL ambush
                FallingBlockEntity.fall(l, p.blockPosition().above(6), Blocks.ANVIL.defaultBlockState()));
        // 6 to 10 silverfish.
        add(Cat.BAD, 5, (l, p, pos, rng) -> // SILVERFISH swarm
                spawnMany(l, p.blockPosition(), EntityTypes.SILVERFISH, 6 + rng.nextInt(5), 1, rng));
        // 100 ticks is 5 s of burning.
        add(Cat.BAD, 5, (l, p, pos, rng) -> p.setRemainingFireTicks(100)); // ON FIRE
        add(Cat.BAD, 4, (l, p, pos, rng) -> // RAVAGER charging
                EntityTypes.RAVAGER.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT));
        // 2 or 3 wither skeletons.
        add(Cat.BAD, 5, (l, p, pos, rng) -> // WITHER invaders
                spawnMany(l, p.blockPosition(), EntityTypes.WITHER_SKELETON, 2 + rng.nextInt(2), 1, rng));
        add(Cat.BAD, 5, (l, p, pos, rng) -> encaseWebs(l, p)); // ENCASED in webs
        add(Cat.BAD, 5, (l, p, pos, rng) -> { // SHOWER of TNT
            // 4 to 6 TNT, six blocks above the player. Each is shifted up to 2 blocks on x and z,
            // since (nextDouble - 0.5) * 4 lies in [-2, 2).
            int n = 4 + rng.nextInt(3);
            for (int i = 0; i < n; i++) {
                double ox = (rng.nextDouble() - 0.5) * 4.0;
                double oz = (rng.nextDouble() - 0.5) * 4.0;
                l.addFreshEntity(new PrimedTnt(l, p.getX() + ox, p.getY() + 6, p.getZ() + oz, null));
            }
        });
        add(Cat.BAD, 6, (l, p, pos, rng) -> { // GIANT zombie
            Zombie z = EntityTypes.ZOMBIE.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT);
            // Five times the normal size and 80 max health. Both helpers skip an attribute the
            // entity lacks.
            if (z != null) { setScale(z, 5.0); setMaxHealth(z, 80.0); }
        });
        add(Cat.BAD, 6, (l, p, pos, rng) -> { // PHANTOM attack in the NIGHT
            // Four phantoms six blocks up, each shifted -2..2 on x and z.
            for (int i = 0; i < 4; i++)
                EntityTypes.PHANTOM.spawn(l, p.blockPosition().above(6).offset(rng.nextInt(5) - 2, 0, rng.nextInt(5) - 2), EntitySpawnReason.EVENT);
            // The time change reaches every player, not only the one who broke the block.
            night(l);
        });
        add(Cat.BAD, 5, (l, p, pos, rng) -> { // CHICKEN JOCKEY
            Chicken chicken = EntityTypes.CHICKEN.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT);
            Zombie baby = EntityTypes.ZOMBIE.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT);
            // The baby rides only if both mobs spawned. The message is sent either way.
            if (baby != null) {
                baby.setBaby(true);
                if (chicken != null) baby.startRiding(chicken, true, true);
            }
            msg(p, "Chicken jockey!");
        });
        add(Cat.BAD, 3, (l, p, pos, rng) -> // WITHER boss fight
                EntityTypes.WITHER.spawn(l, p.blockPosition().above(2), EntitySpawnReason.EVENT));
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // WARDEN: one-shot! (max health set to 1)
            Warden w = EntityTypes.WARDEN.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT);
            // setMaxHealth lowers current health to 1 as well.
            if (w != null) setMaxHealth(w, 1.0);
            msg(p, "A Warden... one hit and it's down!");
        });
        add(Cat.BAD, 6, (l, p, pos, rng) -> { // BREEZE & BLAZE raid
            spawnMany(l, p.blockPosition(), EntityTypes.BREEZE, 2, 1, rng);
            spawnMany(l, p.blockPosition(), EntityTypes.BLAZE, 2, 1, rng);
        });
        add(Cat.BAD, 5, (l, p, pos, rng) -> aquarium(l, p)); // AQUARIUM glass box
        add(Cat.BAD, 5, (l, p, pos, rng) -> { // CLUTCH: hurled into the sky -> catch the fall with the bucket
            // Thirty blocks up. The bucket is what lets the player survive the landing.
            p.teleportTo(p.getX(), p.getY() + 30, p.getZ());
            p.addItem(new ItemStack(Items.WATER_BUCKET));
            msg(p, "Clutch time! Catch!");
        });
        add(Cat.BAD, 5, (l, p, pos, rng) -> { // SCRAMBLED: mirrored controls for 20s
            // 400 ticks is 20 s, matching the message. SCRAMBLED itself has no built-in gameplay
            // effect.
            p.addEffect(new MobEffectInstance(SCRAMBLED, 400, 0));
            p.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 400, 0)); // flavor only
            msg(p, "Controls mirrored for 20 seconds!");
        });
        add(Cat.BAD, 5, (l, p, pos, rng) -> // ENDERMEN teleport-party
                spawnMany(l, p.blockPosition(), EntityTypes.ENDERMAN, 3, 2, rng));
        add(Cat.BAD, 5, (l, p, pos, rng) -> // CREEPERS
                spawnMany(l, p.blockPosition(), EntityTypes.CREEPER, 2, 2, rng));
        add(Cat.BAD, 5, (l, p, pos, rng) -> // SKELETON squad
                spawnMany(l, p.blockPosition(), EntityTypes.SKELETON, 3, 2, rng));
        add(Cat.BAD, 5, (l, p, pos, rng) -> // SPIDERS
                spawnMany(l, p.blockPosition(), EntityTypes.CAVE_SPIDER, 5, 2, rng));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // VEX swarm
                spawnMany(l, p.blockPosition(), EntityTypes.VEX, 4, 1, rng));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // SLIME bounce fight
                spawnMany(l, p.blockPosition(), EntityTypes.SLIME, 4, 2, rng));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // MAGMA CUBES
                spawnMany(l, p.blockPosition(), EntityTypes.MAGMA_CUBE, 3, 2, rng));
        add(Cat.BAD, 3, (l, p, pos, rng) -> // GUARDIAN
                EntityTypes.GUARDIAN.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT));
        add(Cat.BAD, 3, (l, p, pos, rng) -> // EVOKER: evoker fangs
                EntityTypes.EVOKER.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // PILLAGER raid
                spawnMany(l, p.blockPosition(), EntityTypes.PILLAGER, 3, 2, rng));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // ENDERMITE nibbles
                spawnMany(l, p.blockPosition(), EntityTypes.ENDERMITE, 6, 1, rng));
        // The eight cells around the player at foot level turn to lava. The player's own cell is
        // left alone.
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // LAVA around you - OUCH
            BlockPos f = p.blockPosition();
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++)
                    if (dx != 0 || dz != 0) l.setBlockAndUpdate(f.offset(dx, 0, dz), Blocks.LAVA.defaultBlockState());
        });
        // Iron bars fill only air cells around the player's two-block space.
        add(Cat.BAD, 4, (l, p, pos, rng) -> cageShell(l, p, Blocks.IRON_BARS)); // TRAPPED in an iron cage
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // instant POWDER SNOW (freeze damage)
            BlockPos f = p.blockPosition();
            // Fills both the feet and the head cell.
            for (int dy = 0; dy <= 1; dy++) l.setBlockAndUpdate(f.above(dy), Blocks.POWDER_SNOW.defaultBlockState());
        });
        // 120 ticks is 6 s of Levitation II.
        add(Cat.BAD, 5, (l, p, pos, rng) -> // LEVITATION: floating up helplessly
                p.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 120, 1)));
        add(Cat.BAD, 5, (l, p, pos, rng) -> { // HEAVY kit: wither + extreme hunger
            p.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 0));
            p.addEffect(new MobEffectInstance(MobEffects.HUNGER, 300, 1));
        });
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // BLINDNESS + PUMPKIN HEAD
            // The pumpkin goes on only when the head slot is empty, so a worn helmet is never
            // replaced.
            if (p.getItemBySlot(EquipmentSlot.HEAD).isEmpty())
                p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.CARVED_PUMPKIN));
            p.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0));
        });
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // SAND RAIN
            // Three sand blocks start 8, 9 and 10 blocks above the player.
            for (int i = 0; i < 3; i++)
                FallingBlockEntity.fall(l, p.blockPosition().above(8 + i), Blocks.SAND.defaultBlockState());
        });
        // Weather set by command applies to the whole world, not just near the player.
        add(Cat.BAD, 3, (l, p, pos, rng) -> weather(l, "rain")); // SOAKED

        // ----- NEUTRAL -----
        add(Cat.NEUTRAL, 5, (l, p, pos, rng) -> { // EMPTY HOLE: just dirt or cobble
            // 16 to 32 dirt or cobblestone, a 50/50 pick.
            drop(l, pos, rng.nextBoolean() ? Items.DIRT : Items.COBBLESTONE, 16 + rng.nextInt(17));
            msg(p, "Better luck next time...");
        });
        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> { // MIMIC
            l.sendParticles(ParticleTypes.CRIT, pos.getX() + 0.5, pos.getY() + 0.8, pos.getZ() + 0.5, 20, 0.4, 0.5, 0.4, 0.05);
            msg(p, "...nothing. Gotcha!");
        });
        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> drop(l, pos, new ItemStack(Items.CAKE, 1))); // CAKE
        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> { // RANDOM TELEPORT
            // Shifts of -12..12 on x and z, one block up.
            double ox = (rng.nextDouble() - 0.5) * 24.0;
            double oz = (rng.nextDouble() - 0.5) * 24.0;
            p.teleportTo(p.getX() + ox, p.getY() + 1, p.getZ() + oz);
        });
        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> { // STEVE
            steve(l, p);
            msg(p, "...Steve.");
        });
        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> clayBeacon(l, p)); // CLAY BEACON: clay + dead beacon
        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> // SHEEP
                spawnMany(l, pos, EntityTypes.SHEEP, 3, 1, rng));
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> // SNOW GOLEM
                EntityTypes.SNOW_GOLEM.spawn(l, pos, EntitySpawnReason.EVENT));
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> spawnMany(l, p.blockPosition(), EntityTypes.BAT, 8, 2, rng)); // BATS
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> l.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 1.5, pos.getZ() + 0.5, 80, 1.2, 1.2, 1.2, 0.2));
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // NETHERITE ARMOR SET
            drop(l, pos, new ItemStack(Items.NETHERITE_HELMET, 1));
            drop(l, pos, new ItemStack(Items.NETHERITE_CHESTPLATE, 1));
            drop(l, pos, new ItemStack(Items.NETHERITE_LEGGINGS, 1));
            drop(l, pos, new ItemStack(Items.NETHERITE_BOOTS, 1));
            party(l, pos);
        });
        add(Cat.GOOD, 5, (l, p, pos, rng) -> { // DIAMOND TOOL KIT
            drop(l, pos, new ItemStack(Items.DIAMOND_PICKAXE, 1));
            drop(l, pos, new ItemStack(Items.DIAMOND_AXE, 1));
            drop(l, pos, new ItemStack(Items.DIAMOND_SHOVEL, 1));
            drop(l, pos, new ItemStack(Items.DIAMOND_SWORD, 1));
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // ENCHANTING STARTER
            drop(l, pos, new ItemStack(Items.ENCHANTING_TABLE, 1));
            drop(l, pos, Items.BOOKSHELF, 6);
            drop(l, pos, Items.LAPIS_BLOCK, 1);
        });
        add(Cat.GOOD, 5, (l, p, pos, rng) -> { // HUNTER'S GEAR
            drop(l, pos, new ItemStack(Items.BOW, 1));
            drop(l, pos, new ItemStack(Items.CROSSBOW, 1));
            drop(l, pos, Items.ARROW, 64);
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // UTILITY BELT
            drop(l, pos, new ItemStack(Items.SPYGLASS, 1));
            drop(l, pos, new ItemStack(Items.SHIELD, 1));
            drop(l, pos, new ItemStack(Items.NAME_TAG, 1));
            drop(l, pos, new ItemStack(Items.LEAD, 1));
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // BUILDING METALS
            drop(l, pos, Items.GOLD_BLOCK, 2);
            drop(l, pos, Items.EMERALD_BLOCK, 1);
            drop(l, pos, Items.LAPIS_BLOCK, 2);
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // REDSTONE POWER
            drop(l, pos, Items.REDSTONE_BLOCK, 4);
            drop(l, pos, Items.COAL_BLOCK, 4);
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // LIGHTING
            drop(l, pos, Items.SEA_LANTERN, 8);
            drop(l, pos, Items.TNT, 4);
        });
        add(Cat.GOOD, 3, (l, p, pos, rng) -> { // TWO APPLES
            drop(l, pos, Items.ENCHANTED_GOLDEN_APPLE, 2);
            party(l, pos);
        });
        add(Cat.GOOD, 3, (l, p, pos, rng) -> { // MUSIC DISCS
            drop(l, pos, new ItemStack(Items.MUSIC_DISC_CAT, 1));
            drop(l, pos, new ItemStack(Items.MUSIC_DISC_PIGSTEP, 1));
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // ENDER CHEST
            drop(l, pos, new ItemStack(Items.ENDER_CHEST, 1));
            drop(l, pos, Items.ENDER_PEARL, 8);
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // GARDENER'S REWARD
            drop(l, pos, Items.BONE_MEAL, 16);
            drop(l, pos, Items.OAK_SAPLING, 8);
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // BUCKETS
            drop(l, pos, new ItemStack(Items.WATER_BUCKET, 1));
            drop(l, pos, new ItemStack(Items.LAVA_BUCKET, 1));
        });
        add(Cat.GOOD, 4, (l, p, pos, rng) -> { // SWEET TOOTH
            drop(l, pos, Items.COOKIE, 16);
            drop(l, pos, Items.CAKE, 2);
        });
        add(Cat.GOOD, 3, (l, p, pos, rng) -> { // TOTEM trio
            drop(l, pos, new ItemStack(Items.TOTEM_OF_UNDYING, 3));
            drop(l, pos, Items.GOLDEN_APPLE, 4);
            party(l, pos);
        });
        add(Cat.GOOD, 3, (l, p, pos, rng) -> { // GLOW SNACK
            drop(l, pos, Items.GLOW_BERRIES, 16);
            drop(l, pos, Items.HONEY_BOTTLE, 4);
        });

        // ----- more BAD -----
        add(Cat.BAD, 4, (l, p, pos, rng) -> // PIGLIN BRUTE
                EntityTypes.PIGLIN_BRUTE.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // HOGLIN
                EntityTypes.HOGLIN.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // ZOGLIN
                EntityTypes.ZOGLIN.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // WITCH
                EntityTypes.WITCH.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // DROWNED
                spawnMany(l, p.blockPosition(), EntityTypes.DROWNED, 3, 2, rng));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // HUSK
                spawnMany(l, p.blockPosition(), EntityTypes.HUSK, 3, 2, rng));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // STRAY (slowness arrows)
                spawnMany(l, p.blockPosition(), EntityTypes.STRAY, 3, 2, rng));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // BOGGED
                spawnMany(l, p.blockPosition(), EntityTypes.BOGGED, 3, 2, rng));
        add(Cat.BAD, 3, (l, p, pos, rng) -> // GHAST overhead
                EntityTypes.GHAST.spawn(l, p.blockPosition().above(4), EntitySpawnReason.EVENT));
        add(Cat.BAD, 3, (l, p, pos, rng) -> // SHULKERS
                spawnMany(l, p.blockPosition(), EntityTypes.SHULKER, 2, 2, rng));
        add(Cat.BAD, 2, (l, p, pos, rng) -> // ELDER GUARDIAN
                EntityTypes.ELDER_GUARDIAN.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // VINDICATOR
                spawnMany(l, p.blockPosition(), EntityTypes.VINDICATOR, 3, 2, rng));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // ZOMBIE VILLAGERS
                spawnMany(l, p.blockPosition(), EntityTypes.ZOMBIE_VILLAGER, 4, 2, rng));
        add(Cat.BAD, 4, (l, p, pos, rng) -> // SPIDER swarm
                spawnMany(l, p.blockPosition(), EntityTypes.SPIDER, 4, 2, rng));
        add(Cat.BAD, 3, (l, p, pos, rng) -> // CREAKING
                EntityTypes.CREAKING.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT));
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // TNT right at your feet
            l.addFreshEntity(new PrimedTnt(l, p.getX(), p.getY(), p.getZ(), null));
        });
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // ANVIL STACK
            for (int i = 0; i < 5; i++)
                FallingBlockEntity.fall(l, p.blockPosition().above(7 + i), Blocks.ANVIL.defaultBlockState());
        });
        add(Cat.BAD, 3, (l, p, pos, rng) -> cageShell(l, p, Blocks.OBSIDIAN)); // SEALED cage
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // SKY LIFT: up in the air
            p.teleportTo(p.getX(), p.getY() + 50, p.getZ());
        });
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // CURSE bundle
            p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 300, 3));
            p.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, 300, 2));
            p.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 300, 1));
        });
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // SURROUNDED: mixed nether swarm
            spawnMany(l, p.blockPosition(), EntityTypes.BLAZE, 2, 2, rng);
            spawnMany(l, p.blockPosition(), EntityTypes.WITHER_SKELETON, 2, 2, rng);
            EntityTypes.PIGLIN_BRUTE.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT);
        });
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // DUEL: wooden sword vs a diamond-sword piglin in an arena
            buildArena(l, p);
            p.addItem(new ItemStack(Items.WOODEN_SWORD));
            duelPiglin(l, p);
            msg(p, "Duel! Wooden sword vs. a diamond piglin.");
        });
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> // MOOSHROOM
                EntityTypes.MOOSHROOM.spawn(l, pos, EntitySpawnReason.EVENT));
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> spawnMany(l, pos, EntityTypes.TURTLE, 2, 1, rng)); // TURTLES
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> spawnMany(l, pos, EntityTypes.FROG, 3, 1, rng)); // FROGS
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> // PANDA
                EntityTypes.PANDA.spawn(l, pos, EntitySpawnReason.EVENT));
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> // CAMEL
                EntityTypes.CAMEL.spawn(l, pos, EntitySpawnReason.EVENT));
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> drop(l, pos, Items.EGG, 16)); // EGGS
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> scatter(l, p, Blocks.POPPY)); // POPPY FIELD
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> scatter(l, p, Blocks.SNOW)); // SNOW-FALL
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> scatter(l, p, Blocks.PUMPKIN)); // PUMPKIN PATCH
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> { // CLEAR SKY
            runCommand(l, "weather clear");
            runCommand(l, "time set day");
        });
        add(Cat.NEUTRAL, 2, (l, p, pos, rng) -> weather(l, "thunder")); // THUNDERSTORM (rare)
        add(Cat.NEUTRAL, 5, (l, p, pos, rng) -> { // DOUBLE JACKPOT: new jackpot blocks two blocks away
            BlockPos[] spots = { pos.north(2), pos.south(2), pos.east(2), pos.west(2) };
            // Either 2 or 4 blocks. With 2, only north and south get one, since spots are taken in
            // array order.
            int n = rng.nextBoolean() ? 2 : 4;
            // Overwrites whatever occupies those cells.
            for (int i = 0; i < n; i++) l.setBlockAndUpdate(spots[i], JACKPOT_BLOCK.defaultBlockState());
            l.playSound(null, pos, SoundEvents.PLAYER_LEVELUP, SoundSource.BLOCKS, 0.6f, 1.6f);
        });
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> creeperStatue(l, p)); // CREEPER STATUE
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> fireworksShow(l, pos)); // FIREWORK SHOW (visual)
        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> { // RANDOM EFFECTS ROULETTE
            for (int i = 0; i < 5; i++)
                p.addEffect(new MobEffectInstance(randomEffect(rng), 300, rng.nextInt(2)));
        });
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // TNT TOWER on top of you
            // Six TNT stacked from the player's feet upward.
            for (int i = 0; i < 6; i++)
                l.addFreshEntity(new PrimedTnt(l, p.getX(), p.getY() + i, p.getZ(), null));
        });
        add(Cat.BAD, 4, (l, p, pos, rng) -> { // MINI-ARENA: 5 zombies + 2 skeletons, diamonds + golden apples as loot
            // The arena comes first, because it clears the space the mobs and the loot land in.
            buildArena(l, p);
            spawnMany(l, p.blockPosition(), EntityTypes.ZOMBIE, 5, 2, rng);
            spawnMany(l, p.blockPosition(), EntityTypes.SKELETON, 2, 2, rng);
            drop(l, p.blockPosition(), Items.DIAMOND, 5);
            drop(l, p.blockPosition(), new ItemStack(Items.GOLDEN_APPLE, 3));
            msg(p, "Survive the arena for the loot!");
        });
        add(Cat.BAD, 3, (l, p, pos, rng) -> { // ARENA of LAVA: a lava ring around the player + loot in the middle
            // The arena comes first, because it sets the player's level to air. The lava ring goes
            // down afterwards and would be wiped otherwise.
            buildArena(l, p);
            BlockPos c = p.blockPosition();
            // A radius-3 ring of 24 cells, one inside the radius-4 fence.
            int r = 3;
            for (int dx = -r; dx <= r; dx++)
                for (int dz = -r; dz <= r; dz++)
                    if (Math.abs(dx) == r || Math.abs(dz) == r)
                        l.setBlockAndUpdate(c.offset(dx, 0, dz), Blocks.LAVA.defaultBlockState());
            drop(l, c, new ItemStack(Items.DIAMOND_BLOCK, 1));
            drop(l, c, new ItemStack(Items.TOTEM_OF_UNDYING, 1));
        });
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> encasedTreasure(l, p)); // DIAMOND BLOCK encased in obsidian, 4 below

        // ----- extra variety -----
        add(Cat.GOOD, 3, (l, p, pos, rng) -> prizePillar(l, p)); // PRIZE PILLAR: cobble tower + loot on top
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> { // ROULETTE: 1 in 6 bang (Wither + 3 TNT), otherwise riches
            // One chance in six for the bad branch.
            if (rng.nextInt(6) == 0) {
                for (int i = 0; i < 3; i++) l.addFreshEntity(new PrimedTnt(l, p.getX(), p.getY(), p.getZ(), null));
                p.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 1));
                msg(p, "BANG. You lost the gamble.");
            } else {
                drop(l, pos, Items.DIAMOND, 12);
                drop(l, pos, Items.EMERALD, 12);
                drop(l, pos, new ItemStack(Items.TOTEM_OF_UNDYING, 1));
                party(l, pos);
                msg(p, "Click. You live... and you're rich!");
            }
        });

        // ----- JUMPSCARE NEUTRAL -----
        // Scary sounds and visuals that end up doing (almost) nothing.

        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> { // FAKE BOMB: TNT + creeper head, fuse sounds and flames, no explosion
            // A plain TNT block, not primed, so it stays as a block.
            l.setBlockAndUpdate(pos.above(1), Blocks.TNT.defaultBlockState());
            l.setBlockAndUpdate(pos.above(2), Blocks.CREEPER_HEAD.defaultBlockState());
            sound(l, pos, SoundEvents.TNT_PRIMED, 3f, 1f);
            sound(l, pos, SoundEvents.CREEPER_PRIMED, 3f, 1f);
            l.sendParticles(ParticleTypes.FLAME, pos.getX() + 0.5, pos.getY() + 2.0, pos.getZ() + 0.5, 40, 0.4, 0.4, 0.4, 0.02);
            msg(p, "tick... tick... tick...");
        });
        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> { // CHARGED CREEPER: a creeper head, a hiss and sparks
            l.setBlockAndUpdate(pos.above(1), Blocks.CREEPER_HEAD.defaultBlockState());
            sound(l, pos, SoundEvents.CREEPER_PRIMED, 3f, 1f);
            l.sendParticles(ParticleTypes.ELECTRIC_SPARK, pos.getX() + 0.5, pos.getY() + 1.6, pos.getZ() + 0.5, 40, 0.4, 0.4, 0.4, 0.1);
        });
        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> { // LIGHTNING OMEN: thunder sound and a glowing column, no strike
            sound(l, pos, SoundEvents.LIGHTNING_BOLT_THUNDER, 4f, 1f);
            l.sendParticles(ParticleTypes.END_ROD, pos.getX() + 0.5, pos.getY() + 6.0, pos.getZ() + 0.5, 60, 0.6, 3.0, 0.6, 0.05);
        });
        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> { // ANNOYED WARDEN: spooky roar... that's all. Just darkness.
            sound(l, pos, SoundEvents.WARDEN_ROAR, 3f, 1f);
            p.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 60, 0));
        });
        add(Cat.NEUTRAL, 3, (l, p, pos, rng) -> { // MEGA JACKPOT: everything on screen... then nothing. Remarkably unremarkable.
            // Same message and sound as the real mega jackpot, but nothing is dropped.
            party(l, pos);
            l.playSound(null, pos, SoundEvents.TOTEM_USE, SoundSource.BLOCKS, 1.0f, 1.0f);
            msg(p, "★★★ MEGA JACKPOT ★★★");
        });
        add(Cat.NEUTRAL, 4, (l, p, pos, rng) -> { // FAKE WITHER: wither spawn sound, then just a black sheep
            sound(l, pos, SoundEvents.WITHER_SPAWN, 4f, 1f);
            Sheep sheep = EntityTypes.SHEEP.spawn(l, pos, EntitySpawnReason.EVENT);
            if (sheep != null) sheep.setColor(DyeColor.BLACK);
        });
    }

    // ===================== Helpers =====================

    /** Spawns {@code count} entities of one type, each up to {@code spread} blocks off the center. */
    private static void spawnMany(ServerLevel l, BlockPos center, EntityType<?> type, int count, int spread, RandomSource rng) {
        for (int i = 0; i < count; i++) {
            // Shifts are drawn from -spread..spread on x and z, with y unchanged. Spread 2 gives
            // nextInt(5) - 2, and spread 0 keeps every spawn on the center. Several spawns may
            // share a cell.
            BlockPos sp = center.offset(rng.nextInt(spread * 2 + 1) - spread, 0, rng.nextInt(spread * 2 + 1) - spread);
            type.spawn(l, sp, EntitySpawnReason.EVENT);
        }
    }

    /** A 3x4x3 shell of {@code block} around the player's space, filling only air (keeps the player inside). */
    private static void cageShell(ServerLevel l, ServerPlayer p, Block block) {
        BlockPos f = p.blockPosition();
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = -1; dy <= 2; dy++)
                for (int dz = -1; dz <= 1; dz++) {
                    // Every cell of the 3x4x3 box except the two-cell column at the player's feet
                    // and head.
                    boolean shell = dx == -1 || dx == 1 || dz == -1 || dz == 1 || dy == -1 || dy == 2;
                    if (!shell) continue;
                    BlockPos c = f.offset(dx, dy, dz);
                    // Only air is filled, so blocks already in place stay part of the wall.
                    if (l.getBlockState(c).isAir())
                        l.setBlockAndUpdate(c, block.defaultBlockState());
                }
    }

    /** Classic 3x3 iron pyramid with a beacon on top. */
    private static void workingBeacon(ServerLevel l, BlockPos pos) {
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++)
                l.setBlockAndUpdate(pos.offset(dx, 0, dz), Blocks.IRON_BLOCK.defaultBlockState());
        // The iron layer sits at the broken block's level and the beacon one above its centre.
        l.setBlockAndUpdate(pos.above(1), Blocks.BEACON.defaultBlockState());
    }

    /** A tiny 5x5x4 house around the player: floor, cobble walls, air interior, a door, a lamp. */
    private static void buildHouse(ServerLevel l, ServerPlayer p) {
        BlockPos base = p.blockPosition().below(); // floor level = the block under the player
        int r = 2; // half-extent -> 5x5
        for (int dx = -r; dx <= r; dx++)
            for (int dz = -r; dz <= r; dz++)
                for (int dy = 0; dy <= 3; dy++) {
                    BlockPos c = base.offset(dx, dy, dz);
                    boolean edge = dx == -r || dx == r || dz == -r || dz == r;
                    // The floor lies under the player's feet, and the ceiling three blocks up.
                    if (dy == 0 || dy == 3) {                 // floor + ceiling
                        l.setBlockAndUpdate(c, Blocks.COBBLESTONE.defaultBlockState());
                    } else if (edge) {
                        // A two-high gap in the middle of the north wall, negative z.
                        boolean doorway = dz == -r && dx == 0 && (dy == 1 || dy == 2);
                        l.setBlockAndUpdate(c, doorway ? Blocks.AIR.defaultBlockState() : Blocks.COBBLESTONE.defaultBlockState());
                    } else {
                        l.setBlockAndUpdate(c, Blocks.AIR.defaultBlockState()); // carve the interior
                    }
                }
        // Placed after the loop, which sets this ceiling cell to cobblestone and would otherwise
        // erase the lamp.
        l.setBlockAndUpdate(base.above(3), Blocks.GLOWSTONE.defaultBlockState()); // indoor light
    }

    /** A glass box around the player with water inside. */
    private static void aquarium(ServerLevel l, ServerPlayer p) {
        BlockPos f = p.blockPosition();
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = -1; dy <= 3; dy++)
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos c = f.offset(dx, dy, dz);
                    // Unlike cageShell this overwrites every cell. The three cells from feet to dy
                    // 2 become water.
                    boolean shell = dx == -1 || dx == 1 || dz == -1 || dz == 1 || dy == -1 || dy == 3;
                    l.setBlockAndUpdate(c, shell ? Blocks.GLASS.defaultBlockState() : Blocks.WATER.defaultBlockState());
                }
    }

    /** Clay foundation 3x3 with a dead beacon perched in the middle. */
    private static void clayBeacon(ServerLevel l, ServerPlayer p) {
        BlockPos b = p.blockPosition();
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++)
                l.setBlockAndUpdate(b.offset(dx, -1, dz), Blocks.CLAY.defaultBlockState());
        // Clay is not a valid beacon base, so the beacon stays inactive.
        l.setBlockAndUpdate(b, Blocks.BEACON.defaultBlockState());
    }

    /** Spawns an armor stand wearing a player head: meet "Steve". */
    private static void steve(ServerLevel l, ServerPlayer p) {
        ArmorStand stand = EntityTypes.ARMOR_STAND.spawn(l, p.blockPosition(), EntitySpawnReason.EVENT);
        if (stand == null) return;
        stand.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.PLAYER_HEAD));
        stand.setShowArms(true);
        stand.setCustomName(Component.literal("Steve"));
        stand.setCustomNameVisible(true);
    }

    /** Drops an enchanted book at {@code pos} with a random enchantment + level. */
    private static void randomBook(ServerLevel l, BlockPos pos, RandomSource rng) {
        var reg = l.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        var opt = reg.getRandom(rng);
        // An empty enchantment registry means no book is dropped.
        if (opt.isEmpty()) return;
        Holder<Enchantment> holder = opt.get();
        // A floor of 1 keeps nextInt's bound positive, so lvl runs from 1 to max.
        int max = Math.max(1, holder.value().getMaxLevel());
        int lvl = 1 + rng.nextInt(max);
        ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        m.set(holder, lvl);
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        book.set(DataComponents.STORED_ENCHANTMENTS, m.toImmutable());
        drop(l, pos, book);
    }

    private static void night(ServerLevel l) {
        runCommand(l, "time set night");
    }

    private static void weather(ServerLevel l, String type) {
        runCommand(l, "weather " + type);
    }

    private static void runCommand(ServerLevel l, String command) {
        MinecraftServer server = l.getServer();
        // Runs as the server's command source, with its feedback suppressed.
        if (server != null)
            server.getCommands().performPrefixedCommand(server.createCommandSourceStack().withSuppressedOutput(), command);
    }

    private static void setScale(LivingEntity e, double scale) {
        AttributeInstance a = e.getAttribute(Attributes.SCALE);
        if (a != null) a.setBaseValue(scale);
    }

    private static void setMaxHealth(LivingEntity e, double hp) {
        AttributeInstance a = e.getAttribute(Attributes.MAX_HEALTH);
        if (a != null) {
            a.setBaseValue(hp);
            // The base value is raised first because setHealth clamps to the current maximum.
            // Setting 80 before raising a zombie's max would cap it at the old value.
            e.setHealth((float) hp);
        }
    }

    private static void drop(ServerLevel l, BlockPos pos, Item item, int count) {
        drop(l, pos, new ItemStack(item, count));
    }

    private static void drop(ServerLevel l, BlockPos pos, ItemStack stack) {
        // The item spawns at the block's centre, half a block up.
        l.addFreshEntity(new ItemEntity(l, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }

    private static void party(ServerLevel l, BlockPos pos) {
        l.sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.getX() + 0.5, pos.getY() + 0.9, pos.getZ() + 0.5, 25, 0.5, 0.6, 0.5, 0.05);
        l.sendParticles(ParticleTypes.FIREWORK, pos.getX() + 0.5, pos.getY() + 0.9, pos.getZ() + 0.5, 20, 0.4, 0.5, 0.4, 0.06);
        // With a null player the sound goes to everyone nearby, the breaker included.
        l.playSound(null, pos, SoundEvents.PLAYER_LEVELUP, SoundSource.BLOCKS, 0.8f, 1.3f);
    }

    /** Fills the free space in a 3x3x3 block around the player with cobwebs. */
    private static void encaseWebs(ServerLevel l, ServerPlayer p) {
        BlockPos feet = p.blockPosition();
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = 0; dy <= 2; dy++)
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos bp = feet.offset(dx, dy, dz);
                    // Only air becomes cobweb, across a 3x3 footprint from the feet up to two
                    // blocks above.
                    if (l.getBlockState(bp).isAir())
                        l.setBlockAndUpdate(bp, Blocks.COBWEB.defaultBlockState());
                }
    }

    private static void msg(ServerPlayer player, String text) {
        player.sendSystemMessage(Component.literal(text));
    }

    private static void registerCreativeTab() {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id("main"));
        // The title key spells the namespace out by hand instead of reading MODID.
        CreativeModeTab tab = CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                .title(Component.translatable("itemGroup.exc_jackpot.main"))
                .icon(() -> new ItemStack(BLOCK_ITEMS.get("jackpot_block")))
                .displayItems((params, output) -> BLOCK_ITEMS.values().forEach(output::accept))
                .build();
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key, tab);
    }

    // ===================== Arena & duels =====================

    /** Flat 9x9 fenced pit at the player, cleared inside, with a 1-block stone base. */
    private static void buildArena(ServerLevel l, ServerPlayer p) {
        BlockPos c = p.blockPosition();
        int r = 4;
        for (int dx = -r; dx <= r; dx++)
            for (int dz = -r; dz <= r; dz++) {
                // The stone-brick floor replaces whatever lies under the 9x9 area.
                l.setBlockAndUpdate(c.offset(dx, -1, dz), Blocks.STONE_BRICKS.defaultBlockState());
                boolean edge = dx == -r || dx == r || dz == -r || dz == r;
                for (int dy = 0; dy <= 2; dy++) {
                    BlockPos b = c.offset(dx, dy, dz);
                    // A fence two high on the rim. Every other cell up to dy 2 is set to air,
                    // existing blocks included.
                    if (edge && dy <= 1) l.setBlockAndUpdate(b, Blocks.OAK_FENCE.defaultBlockState());
                    else l.setBlockAndUpdate(b, Blocks.AIR.defaultBlockState());
                }
            }
    }

    /** One piglin with a diamond sword, 3 blocks away, already targeting the player. */
    private static void duelPiglin(ServerLevel l, ServerPlayer p) {
        // Three blocks south (+z), inside the radius-4 arena that buildArena clears.
        BlockPos spawn = p.blockPosition().offset(0, 0, 3);
        Piglin piglin = EntityTypes.PIGLIN.spawn(l, spawn, EntitySpawnReason.EVENT);
        if (piglin == null) return;
        piglin.setImmuneToZombification(true);       // won't zombify outside the nether
        // Kept from despawning while the duel lasts.
        piglin.setPersistenceRequired();
        piglin.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
        // Aggressive at once, without waiting to notice the player.
        piglin.setTarget(p);
    }

    // ===================== Scatter & builds =====================

    /** Places {@code block} on free spots with solid ground around the player. */
    private static void scatter(ServerLevel l, ServerPlayer p, Block block) {
        BlockPos f = p.blockPosition();
        for (int dx = -2; dx <= 2; dx++)
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos c = f.offset(dx, 0, dz);
                // Needs an air cell over a non-air cell. The player's own cell in the 5x5 also
                // qualifies.
                if (l.getBlockState(c).isAir() && !l.getBlockState(c.below()).isAir())
                    l.setBlockAndUpdate(c, block.defaultBlockState());
            }
    }

    /** Burst of visual fireworks around a point (plain rockets without explosions). */
    private static void fireworksShow(ServerLevel l, BlockPos pos) {
        RandomSource rng = l.getRandom();
        for (int i = 0; i < 8; i++) {
            double ox = (rng.nextDouble() - 0.5) * 4.0;
            double oz = (rng.nextDouble() - 0.5) * 4.0;
            // Built from a plain firework item that carries no explosion data.
            l.addFreshEntity(new FireworkRocketEntity(
                    l, pos.getX() + 0.5 + ox, pos.getY() + 1, pos.getZ() + 0.5 + oz,
                    new ItemStack(Items.FIREWORK_ROCKET)));
        }
    }

    /** Monument shaped like a creeper's face (moss wall + obsidian face), 4 blocks south of the player. */
    private static void creeperStatue(ServerLevel l, ServerPlayer p) {
        // Four blocks south (+z). The face side at dz 0 points back toward the player.
        BlockPos base = p.blockPosition().offset(0, 0, 4);
        // moss slab (3 wide x 6 tall x 2 deep)
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = 0; dy <= 5; dy++)
                for (int dz = 0; dz <= 1; dz++)
                    l.setBlockAndUpdate(base.offset(dx, dy, dz), Blocks.MOSS_BLOCK.defaultBlockState());
        // obsidian eyes + mouth on the face (z = 0)
        l.setBlockAndUpdate(base.offset(-1, 4, 0), Blocks.OBSIDIAN.defaultBlockState());
        l.setBlockAndUpdate(base.offset(1, 4, 0), Blocks.OBSIDIAN.defaultBlockState());
        l.setBlockAndUpdate(base.offset(0, 3, 0), Blocks.OBSIDIAN.defaultBlockState());
        l.setBlockAndUpdate(base.offset(0, 2, 0), Blocks.OBSIDIAN.defaultBlockState());
        l.setBlockAndUpdate(base.offset(-1, 2, 0), Blocks.OBSIDIAN.defaultBlockState());
        l.setBlockAndUpdate(base.offset(1, 2, 0), Blocks.OBSIDIAN.defaultBlockState());
    }

    /** A diamond block cased in obsidian 4 blocks under the player. */
    private static void encasedTreasure(ServerLevel l, ServerPlayer p) {
        BlockPos c = p.blockPosition().below(4);
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = -1; dy <= 1; dy++)
                for (int dz = -1; dz <= 1; dz++)
                    l.setBlockAndUpdate(c.offset(dx, dy, dz), Blocks.OBSIDIAN.defaultBlockState());
        // Placed after the obsidian cube, which also filled the centre.
        l.setBlockAndUpdate(c, Blocks.DIAMOND_BLOCK.defaultBlockState());
    }

    /** 10-block cobble pillar to the side with loot stacked on the top. */
    private static void prizePillar(ServerLevel l, ServerPlayer p) {
        // Three blocks east (+x). The pillar takes heights 0 to 9.
        BlockPos base = p.blockPosition().offset(3, 0, 0);
        for (int i = 0; i < 10; i++)
            l.setBlockAndUpdate(base.above(i), Blocks.COBBLESTONE.defaultBlockState());
        // The loot spawns at height 10, right on the pillar's top.
        drop(l, base.above(10), Items.DIAMOND, 5);
        drop(l, base.above(10), new ItemStack(Items.GOLDEN_APPLE, 2));
        drop(l, base.above(10), new ItemStack(Items.ELYTRA, 1));
    }

    /** A random beneficial or harmful effect for the roulette outcome. */
    private static Holder<MobEffect> randomEffect(RandomSource rng) {
        // Twelve cases, with default covering 11. Each effect has a 1 in 12 chance, six helpful
        // and six harmful.
        return switch (rng.nextInt(12)) {
            case 0 -> MobEffects.SPEED;
            case 1 -> MobEffects.STRENGTH;
            case 2 -> MobEffects.REGENERATION;
            case 3 -> MobEffects.ABSORPTION;
            case 4 -> MobEffects.RESISTANCE;
            case 5 -> MobEffects.FIRE_RESISTANCE;
            case 6 -> MobEffects.POISON;
            case 7 -> MobEffects.SLOWNESS;
            case 8 -> MobEffects.WEAKNESS;
            case 9 -> MobEffects.NAUSEA;
            case 10 -> MobEffects.BLINDNESS;
            default -> MobEffects.LEVITATION;
        };
    }

    private static void sound(ServerLevel l, BlockPos pos, SoundEvent s, float vol, float pitch) {
        l.playSound(null, pos, s, SoundSource.BLOCKS, vol, pitch);
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MODID, path);
    }
}
