/*
 * JUnit tests that drive the mod through Harness. The mod is initialized once before all tests;
 * each test then builds a fresh level on a stone floor, places jackpot blocks, breaks one and
 * asserts on the blocks, entities, effects, messages and commands left behind. The Rolls random
 * answers the first nextInt with a chosen value and records every bound it is asked for. A test
 * can therefore pin which pool entry runs and also check that bound, the pool's total weight.
 * Tests for one particular outcome find its roll value with rollOf, the first value from 0 to 606
 * whose result matches, instead of hard-coding it. One test reads resources from the classpath,
 * and another reads them from src/main/resources under the working directory.
 */
package de.tallebex.jackpot;

import static de.tallebex.jackpot.Harness.BROKEN;
import static de.tallebex.jackpot.Harness.FEET;
import static de.tallebex.jackpot.Harness.rollOf;
import static de.tallebex.jackpot.Harness.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.tallebex.jackpot.Harness.World;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JackpotModTest {
    /**
     * Harness.load is guarded by a flag, so when several test classes share one JVM,
     * initialization runs only once.
     */
    @BeforeAll
    static void load() throws Exception {
        Harness.load();
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(JackpotMod.MODID, path);
    }

    /**
     * Returns the item types of every dropped stack, in the level's entity order; entities that
     * are not items are skipped.
     */
    private static List<Item> dropped(World w) {
        return w.level().getEntities().stream().filter(ItemEntity.class::isInstance)
                .map(e -> ((ItemEntity) e).getItem().getItem()).toList();
    }

    /**
     * Compares entity types by reference; the Object parameter lets any EntityTypes constant be
     * passed.
     */
    private static long count(World w, Object type) {
        return w.level().getEntities().stream().filter(e -> e.getType() == type).count();
    }

    private static List<String> messages(World w) {
        return w.player().getMessages().stream().map(Component::getString).toList();
    }

    @Test
    void loadingRegistersEverythingWithNamesModelsAndFeature() throws Exception {
        List<String> names = List.of("jackpot_block", "super_jackpot_block", "cursed_jackpot_block");
        JsonObject lang = Harness.json("/assets/exc_jackpot/lang/en_us.json");
        for (String name : names) {
            assertNotNull(BuiltInRegistries.BLOCK.getValue(id(name)), name);
            // Besides its registry entry, each block needs a blockstate file and a block loot
            // table on the classpath.
            assertTrue(Harness.class.getResource("/assets/exc_jackpot/blockstates/" + name + ".json") != null, name);
            assertTrue(Harness.class.getResource("/data/exc_jackpot/loot_table/blocks/" + name + ".json") != null, name);
        }
        assertTrue(lang.has("effect.exc_jackpot.scrambled"));
        assertNotNull(BuiltInRegistries.MOB_EFFECT.getValue(id("scrambled")));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("main"));
        List<Item> items = tab.getDisplayItems();
        // The display items are compared by their string ids and in this exact order: the three
        // blocks, then the Lucky Charm.
        assertEquals(List.of(JackpotMod.JACKPOT_BLOCK.toString(), JackpotMod.SUPER_JACKPOT_BLOCK.toString(),
                JackpotMod.CURSED_JACKPOT_BLOCK.toString(), JackpotMod.LUCKY_CHARM.toString()),
                items.stream().map(Item::toString).toList());
        assertTrue(tab.getIconItem().is(BuiltInRegistries.ITEM.getValue(id("jackpot_block"))));
        // The title's string must itself be a key in en_us.json.
        assertTrue(lang.has(tab.getDisplayName().getString()));
        for (Item item : items) {
            assertTrue(lang.has(item.getDescriptionId()), item.getDescriptionId());
            // The item model file is named after the path part of the item's id, the part after
            // the colon.
            assertTrue(Harness.class.getResource("/assets/exc_jackpot/items/" + item.toString().split(":")[1] + ".json") != null);
        }

        // The first recorded addition is taken as the mod's ore, so it must be added before any
        // other.
        BiomeModifications.Addition ore = BiomeModifications.getAdded().get(0);
        assertEquals(GenerationStep.Decoration.UNDERGROUND_ORES, ore.step());
        Identifier overworld = Identifier.withDefaultNamespace("overworld");
        assertTrue(ore.selector().test(new BiomeSelectors.Biome(Identifier.withDefaultNamespace("plains"), overworld)));
        assertFalse(ore.selector().test(new BiomeSelectors.Biome(Identifier.withDefaultNamespace("nether_wastes"),
                Identifier.withDefaultNamespace("the_nether"))));
        // Follows the chain from the placed feature file to its feature id, then to the configured
        // feature file, whose type must be minecraft:ore. The feature id must carry a namespace,
        // since configured[1] is read without a check.
        Identifier placed = ore.placedFeature().location();
        String feature = Harness.json("/data/" + placed.namespace() + "/worldgen/placed_feature/" + placed.path() + ".json")
                .get("feature").getAsString();
        String[] configured = feature.split(":");
        assertEquals("minecraft:ore", Harness.json("/data/" + configured[0] + "/worldgen/configured_feature/"
                + configured[1] + ".json").get("type").getAsString());

        JsonObject mixins = Harness.json("/exc_jackpot.mixins.json");
        // Loads the first client mixin by its full name; a wrong package or class name fails the
        // test with ClassNotFoundException.
        Class.forName(mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("client").get(0).getAsString());
    }

    @Test
    void everyResourceParses() throws Exception {
        // The path is relative to the working directory, so the test has to run from the project
        // root.
        try (Stream<Path> files = Files.walk(Path.of("src/main/resources"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                // Every PNG must be 16 by 16 pixels, and every other file must parse as a JSON
                // object, so any non-JSON file under resources fails the test.
                if (file.toString().endsWith(".png")) {
                    BufferedImage image = ImageIO.read(file.toFile());
                    assertEquals(16, image.getWidth(), file.toString());
                    assertEquals(16, image.getHeight(), file.toString());
                } else {
                    JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                }
            }
        }
    }

    @Test
    void rollBoundIsTheTierAdjustedWeightSum() {
        // Each case gives the block, the slot holding a Lucky Charm (null for none) and the
        // expected roll bound. A charm lifts a plain block from 607 to 661, leaves a super block
        // at 661 and drops a cursed block from 777 to 607.
        Object[][] cases = {
                {JackpotMod.JACKPOT_BLOCK, null, 607}, {JackpotMod.SUPER_JACKPOT_BLOCK, null, 661},
                {JackpotMod.CURSED_JACKPOT_BLOCK, null, 777}, {JackpotMod.JACKPOT_BLOCK, EquipmentSlot.MAINHAND, 661},
                {JackpotMod.SUPER_JACKPOT_BLOCK, EquipmentSlot.OFFHAND, 661}, {JackpotMod.CURSED_JACKPOT_BLOCK, EquipmentSlot.OFFHAND, 607}};
        for (Object[] c : cases) {
            World w = world(0, true).place(BROKEN, (Block) c[0]);
            if (c[1] != null) w.player().setItemSlot((EquipmentSlot) c[1], new ItemStack(JackpotMod.LUCKY_CHARM));
            w.breakAt(BROKEN);
            // bounds.get(0) is the bound of the first nextInt, which is the roll itself.
            assertEquals(c[2], w.rolls().bounds.get(0), c[0] + " with charm in " + c[1]);
        }
    }

    @Test
    void rollValuesPickEntriesByTheirShares() {
        // The first entry (weight 6) takes roll values 0 to 5, the second starts at 6.
        for (int roll : new int[] {0, 5}) {
            World first = world(roll, true).place(BROKEN, JackpotMod.JACKPOT_BLOCK).breakAt(BROKEN);
            assertEquals(List.of(Items.DIAMOND, Items.DIAMOND_BLOCK), dropped(first));
        }
        World second = world(6, true).place(BROKEN, JackpotMod.JACKPOT_BLOCK).breakAt(BROKEN);
        assertEquals(Items.IRON_INGOT, dropped(second).get(0));

        // 606 is the largest value below the plain bound 607, so it picks the pool's last entry: a
        // sheep that must be black and must be the first entity in the level.
        World last = world(606, true).place(BROKEN, JackpotMod.JACKPOT_BLOCK).breakAt(BROKEN);
        Sheep sheep = (Sheep) last.level().getEntities().get(0);
        assertEquals(DyeColor.BLACK, sheep.getColor());
    }

    @Test
    void everyEntryOfThePoolRuns() {
        // Tries every roll value of the plain pool. nextBoolean alternates with the parity of the
        // roll, so each entry runs with one of the two answers.
        for (int roll = 0; roll < 607; roll++) {
            World w = world(roll, roll % 2 == 0).place(BROKEN, JackpotMod.JACKPOT_BLOCK);
            Map<BlockPos, BlockState> before = new HashMap<>(w.level().getBlocks());
            w.breakAt(BROKEN);
            // The break itself sets BROKEN to air, so the snapshot gets the same change, which
            // keeps that change from counting as a trace.
            before.put(BROKEN, Blocks.AIR.defaultBlockState());
            // Any one of these counts as a trace: changed blocks, entities, effects, messages,
            // particles, sounds, performed commands, a moved player or fire.
            boolean changed = !w.level().getBlocks().equals(before) || !w.level().getEntities().isEmpty()
                    || !w.player().getActiveEffects().isEmpty() || !w.player().getMessages().isEmpty()
                    || !w.level().getParticles().isEmpty() || !w.level().getSounds().isEmpty()
                    || !w.server().getCommands().getPerformed().isEmpty() || !w.player().blockPosition().equals(FEET)
                    || w.player().getRemainingFireTicks() > 0;
            assertTrue(changed, "roll " + roll + " left no trace");
        }
    }

    @Test
    void fullCubeIsConsumedForTheGiantOutcome() {
        // Broken at the cube's far corner: every other cell turns to air and the roll is skipped.
        World good = world(0, true).cube(BROKEN.offset(-2, -2, -2), JackpotMod.JACKPOT_BLOCK).breakAt(BROKEN);
        assertFalse(good.has(JackpotMod.JACKPOT_BLOCK));
        assertTrue(dropped(good).contains(Items.NETHER_STAR));
        assertEquals(List.of("★★★ GIGANTIC JACKPOT ★★★"), messages(good));
        // No nextInt drew over the plain bound, so no ordinary roll took place.
        assertFalse(good.rolls().bounds.contains(607));

        // This cube starts at BROKEN, so the break is at its low corner; a cursed cube must spawn
        // 12 zombies and 3 TNT.
        World cursed = world(0, true).cube(BROKEN, JackpotMod.CURSED_JACKPOT_BLOCK).breakAt(BROKEN);
        assertFalse(cursed.has(JackpotMod.CURSED_JACKPOT_BLOCK));
        assertEquals(12, count(cursed, EntityTypes.ZOMBIE));
        assertEquals(3, count(cursed, EntityTypes.TNT));
        assertEquals(List.of("GIGANTIC... but CURSED! Run!"), messages(cursed));

        // BROKEN sits at the centre of this cube, and the off-hand charm turns the cursed gigantic
        // outcome into the good one's message.
        World charmed = world(0, true).cube(BROKEN.offset(-1, -1, -1), JackpotMod.CURSED_JACKPOT_BLOCK);
        charmed.player().setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(JackpotMod.LUCKY_CHARM));
        assertEquals(List.of("★★★ GIGANTIC JACKPOT ★★★"), messages(charmed.breakAt(BROKEN)));

        // Swapping the cell two above BROKEN for a Super Jackpot Block makes the cube mixed. The
        // break then falls back to a plain roll with bound 607, and 27 cells minus the broken and
        // the swapped one leave 25 Jackpot Blocks.
        World mixed = world(0, true).cube(BROKEN, JackpotMod.JACKPOT_BLOCK).place(BROKEN.above(2), JackpotMod.SUPER_JACKPOT_BLOCK);
        mixed.breakAt(BROKEN);
        assertEquals(607, mixed.rolls().bounds.get(0));
        assertEquals(25, mixed.level().getBlocks().values().stream().filter(s -> s.is(JackpotMod.JACKPOT_BLOCK)).count());
    }

    @Test
    void otherBlocksGiveNoRoll() {
        World w = world(0, true).place(BROKEN, Blocks.COBBLESTONE);
        Map<BlockPos, BlockState> before = new HashMap<>(w.level().getBlocks());
        w.breakAt(BROKEN);
        before.put(BROKEN, Blocks.AIR.defaultBlockState());
        // The only change is the air at BROKEN, and no random number was drawn.
        assertEquals(before, w.level().getBlocks());
        assertTrue(w.rolls().bounds.isEmpty());
        assertTrue(w.level().getEntities().isEmpty());
    }

    @Test
    void shellsFillOnlyAir() {
        // wall is (1, 65, 0), beside the player at head height. Filled with cobblestone before the
        // break, it must stay cobblestone, while the air cell (-1, 65, 0) on the other side gets
        // the shell block and the stone under the feet stays.
        BlockPos wall = FEET.offset(1, 1, 0);
        for (Block block : List.of(Blocks.IRON_BARS, Blocks.COBWEB)) {
            World w = world(rollOf(x -> x.has(block)), true).place(BROKEN, JackpotMod.JACKPOT_BLOCK).place(wall, Blocks.COBBLESTONE);
            w.breakAt(BROKEN);
            assertTrue(w.level().getBlockState(wall).is(Blocks.COBBLESTONE), block.toString());
            assertTrue(w.level().getBlockState(FEET.offset(-1, 1, 0)).is(block), block.toString());
            assertTrue(w.level().getBlockState(FEET.below()).is(Blocks.STONE), block.toString());
        }
    }

    @Test
    void houseLeavesThePlayerRoomToStand() {
        // The outcome that places glowstone is taken as the house. The feet cell and the cell
        // above it must stay air, and the floor under the feet becomes cobblestone in place of
        // stone.
        World w = world(rollOf(x -> x.has(Blocks.GLOWSTONE)), true).place(BROKEN, JackpotMod.JACKPOT_BLOCK).breakAt(BROKEN);
        assertTrue(w.level().getBlockState(FEET).isAir());
        assertTrue(w.level().getBlockState(FEET.above(1)).isAir());
        assertTrue(w.level().getBlockState(FEET.below()).is(Blocks.COBBLESTONE));
    }

    @Test
    void doubleJackpotPlacesTwoOrFourBlocks() {
        // Finds the roll by a Jackpot Block appearing two cells north of BROKEN, then runs that
        // roll with both nextBoolean answers.
        int roll = rollOf(x -> x.level().getBlockState(BROKEN.north(2)).is(JackpotMod.JACKPOT_BLOCK));
        World two = world(roll, true).place(BROKEN, JackpotMod.JACKPOT_BLOCK).breakAt(BROKEN);
        World four = world(roll, false).place(BROKEN, JackpotMod.JACKPOT_BLOCK).breakAt(BROKEN);
        // North and south come first: with true only those two get a block, and with false all
        // four do.
        List<BlockPos> spots = List.of(BROKEN.north(2), BROKEN.south(2), BROKEN.east(2), BROKEN.west(2));
        for (int i = 0; i < 4; i++) {
            assertEquals(i < 2, two.level().getBlockState(spots.get(i)).is(JackpotMod.JACKPOT_BLOCK), "two, spot " + i);
            assertTrue(four.level().getBlockState(spots.get(i)).is(JackpotMod.JACKPOT_BLOCK), "four, spot " + i);
        }
    }

    @Test
    void scatterNeedsAirOverSolidGround() {
        // overHole is (-2, 64, -2) with its floor removed, and taken is (1, 64, 1) filled with
        // cobblestone; neither gets a poppy. (2, 64, 2) and the player's own cell, both air over
        // stone, do get one.
        BlockPos overHole = FEET.offset(-2, 0, -2);
        BlockPos taken = FEET.offset(1, 0, 1);
        World w = world(rollOf(x -> x.has(Blocks.POPPY)), true).place(BROKEN, JackpotMod.JACKPOT_BLOCK)
                .place(overHole.below(), Blocks.AIR).place(taken, Blocks.COBBLESTONE).breakAt(BROKEN);
        assertTrue(w.level().getBlockState(overHole).isAir());
        assertTrue(w.level().getBlockState(taken).is(Blocks.COBBLESTONE));
        assertTrue(w.level().getBlockState(FEET.offset(2, 0, 2)).is(Blocks.POPPY));
        assertTrue(w.level().getBlockState(FEET).is(Blocks.POPPY));
    }

    @Test
    void giantZombieGetsItsRaisedHealth() {
        // Finds the outcome whose zombie has a base scale of 5.0; that zombie must be the first
        // entity and have 80 health instead of a zombie's usual 20.
        World w = world(rollOf(x -> x.level().getEntities().stream().anyMatch(e -> e instanceof Zombie z
                && z.getAttribute(Attributes.SCALE).getBaseValue() == 5.0)), true);
        Entity zombie = w.place(BROKEN, JackpotMod.JACKPOT_BLOCK).breakAt(BROKEN).level().getEntities().get(0);
        assertEquals(80f, ((Zombie) zombie).getHealth());
    }
}
