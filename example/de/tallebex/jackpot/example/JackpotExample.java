/*
 * Runs the mod without the game. loadMod reads fabric.mod.json from the classpath, instantiates
 * every class listed as a main entrypoint and calls onInitialize, and printRegistered then lists
 * the blocks, items, effects, creative tabs and feature additions in the mod's namespace. main
 * runs seven break cases, each on a fresh server and level built by breakBlock, fires the
 * block-break event, and has report print every change against a snapshot taken just before the
 * event. All seven cases draw from one RandomSource created once from the seed, so the same seed
 * repeats the whole run. Last, scrambledControls ticks a keyboard input that runs the mixin's
 * handler after the normal tick, once with the scrambled effect on the client player and once
 * without it. loadMod has to come first, since everything after it reads what initialization
 * registered.
 */
package de.tallebex.jackpot.example;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.tallebex.jackpot.JackpotMod;
import de.tallebex.jackpot.mixin.KeyboardInputMixin;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.KeyboardInput;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Does the loader's and the game's part: loads the mod as Fabric Loader does, breaks blocks as a
 * player does, and ticks the keyboard input with the mixin's handler at its tail.
 * Usage: JackpotExample [seed]
 */
public final class JackpotExample {
    /**
     * The cell broken in every case, two cells east of the player's cell (0, 64, 0). In the cube
     * cases it is the cube's lowest corner, so the cube spans x 2 to 4, y 64 to 66 and z 0 to 2.
     */
    private static final BlockPos BROKEN = new BlockPos(2, 64, 0);

    public static void main(String[] args) throws Exception {
        loadMod();
        printRegistered();

        // The game seeds a level's random from the clock; a seed given here makes the run repeatable.
        long seed = args.length > 0 ? Long.parseLong(args[0]) : System.currentTimeMillis();
        System.out.println("\nSeed: " + seed);
        // All seven breaks share this random, and each case draws from where the previous one
        // stopped. Adding, removing or reordering a case therefore changes what the later cases
        // roll.
        RandomSource random = RandomSource.create(seed);
        breakBlock("Jackpot Block", random, JackpotMod.JACKPOT_BLOCK, false, false);
        breakBlock("Super Jackpot Block", random, JackpotMod.SUPER_JACKPOT_BLOCK, false, false);
        breakBlock("Cursed Jackpot Block", random, JackpotMod.CURSED_JACKPOT_BLOCK, false, false);
        // Same block as the first case, but with the charm in the off hand;
        // rollBoundIsTheTierAdjustedWeightSum shows a charm lifting a plain block's roll bound
        // from 607 to 661.
        breakBlock("Jackpot Block, Lucky Charm in the off hand", random, JackpotMod.JACKPOT_BLOCK, true, false);
        // With cube set, BROKEN is the low corner of 27 like blocks;
        // fullCubeIsConsumedForTheGiantOutcome shows that a full cube triggers the gigantic
        // outcome instead of an ordinary roll.
        breakBlock("one block of a 3x3x3 cube of Jackpot Blocks", random, JackpotMod.JACKPOT_BLOCK, false, true);
        breakBlock("one block of a 3x3x3 cube of Cursed Jackpot Blocks", random, JackpotMod.CURSED_JACKPOT_BLOCK, false, true);
        // The mod does not handle this block. The event still fires, but otherBlocksGiveNoRoll
        // expects no draw and no change, so report prints only that nothing happened.
        breakBlock("Cobblestone", random, Blocks.COBBLESTONE, false, false);

        scrambledControls();
    }

    /** Creates each class that fabric.mod.json names as a main entrypoint and initializes it. */
    private static void loadMod() throws Exception {
        JsonObject meta;
        try (Reader reader = new InputStreamReader(
                Objects.requireNonNull(JackpotExample.class.getResourceAsStream("/fabric.mod.json")), StandardCharsets.UTF_8)) {
            meta = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Each entry of entrypoints.main is read as a class name, and the classes are loaded,
        // built through their no-argument constructors and initialized in array order. Any failure
        // propagates out of main.
        for (JsonElement entrypoint : meta.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            System.out.println("Loading " + meta.get("id").getAsString() + ": " + entrypoint.getAsString());
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    private static void printRegistered() {
        System.out.println("Blocks:  " + modIds(BuiltInRegistries.BLOCK));
        System.out.println("Items:   " + modIds(BuiltInRegistries.ITEM));
        System.out.println("Effects: " + modIds(BuiltInRegistries.MOB_EFFECT));
        // Only tabs in the mod's namespace are printed. For each one, the title is the resolved
        // display name and the items are the tab's display list.
        for (Identifier id : modIds(BuiltInRegistries.CREATIVE_MODE_TAB)) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
            System.out.println("Creative tab " + id + ": title " + tab.getDisplayName().getString()
                    + ", icon " + tab.getIconItem() + ", items " + tab.getDisplayItems());
        }
        // A probe biome, plains in the overworld. Each addition's selector is tested against it,
        // and the suffix is printed only when the selector accepts it.
        BiomeSelectors.Biome plains = new BiomeSelectors.Biome(
                Identifier.withDefaultNamespace("plains"), Identifier.withDefaultNamespace("overworld"));
        for (BiomeModifications.Addition added : BiomeModifications.getAdded())
            System.out.println("Feature " + added.placedFeature().location() + " at " + added.step()
                    + (added.selector().test(plains) ? " in overworld biomes" : ""));
    }

    private static List<Identifier> modIds(Registry<?> registry) {
        // Keeps the registry keys whose namespace equals the mod id, in the key set's iteration
        // order. A registry with no mod entries gives an empty list.
        return registry.keySet().stream().filter(id -> id.namespace().equals(JackpotMod.MODID)).toList();
    }

    /**
     * On a fresh level, a player stands on stone at (0, 64, 0) and breaks the block two cells east,
     * or one corner of a 3x3x3 cube of it: the game sets the cell to air, then fires the event.
     */
    private static void breakBlock(String title, RandomSource random, Block block, boolean charm, boolean cube) {
        System.out.println("\n== Breaking " + title);
        // Each case gets a new server and level, so blocks, entities, messages, sounds and
        // commands from one case never show up in the next. Only the random carries over.
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server, random);
        // A 13x13 stone floor at y 63, with x and z from -6 to 6, lies under both the player and
        // the broken block.
        for (int dx = -6; dx <= 6; dx++)
            for (int dz = -6; dz <= 6; dz++)
                level.setBlockAndUpdate(new BlockPos(dx, 63, dz), Blocks.STONE.defaultBlockState());
        int size = cube ? 3 : 1;
        // A size of 1 places only BROKEN, while a size of 3 fills the 27 cells from BROKEN to
        // BROKEN offset by (2, 2, 2).
        for (int dx = 0; dx < size; dx++)
            for (int dy = 0; dy < size; dy++)
                for (int dz = 0; dz < size; dz++)
                    level.setBlockAndUpdate(BROKEN.offset(dx, dy, dz), block.defaultBlockState());
        ServerPlayer player = new ServerPlayer();
        // The centre of cell (0, 64, 0), so blockPosition stays that cell until an outcome moves
        // the player; report compares against it.
        player.setPos(0.5, 64, 0.5);
        if (charm) player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(JackpotMod.LUCKY_CHARM));

        BlockState state = level.getBlockState(BROKEN);
        // This follows the game's order: read the state, set the cell to air, then fire the event
        // with the old state. The snapshot is taken after the air is set, so the break itself is
        // not reported as a change and only what the listener did remains in the diff.
        level.setBlockAndUpdate(BROKEN, Blocks.AIR.defaultBlockState());
        Map<BlockPos, BlockState> before = new HashMap<>(level.getBlocks());
        // No block entity is passed; the listener gets only the world, the player, the position
        // and the old state.
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, BROKEN, state, null);
        report(server, level, player, before);
    }

    private static void report(MinecraftServer server, ServerLevel level, ServerPlayer player, Map<BlockPos, BlockState> before) {
        // Counts the changed cells per new state, keyed by the state's string so that the TreeMap
        // prints them sorted. For example, nine cells turned to the same state print as one entry
        // with count 9. States are compared by reference, and a cell absent from the snapshot
        // yields null there, so any newly set cell counts.
        Map<String, Integer> blocksSet = new TreeMap<>();
        level.getBlocks().forEach((pos, state) -> {
            if (state != before.get(pos)) blocksSet.merge(state.toString(), 1, Integer::sum);
        });
        // line always returns true, so happened becomes true once anything is printed and stays
        // true. The fallback line appears only when no branch prints.
        boolean happened = false;
        if (!blocksSet.isEmpty()) happened = line("blocks set", blocksSet);
        // The level started without entities, so each one listed here was added by the event.
        for (Entity entity : level.getEntities())
            happened = line("added", entity instanceof ItemEntity item
                    ? "item " + item.getItem() + " at " + entity.blockPosition()
                    : entity.getType() + " at " + entity.blockPosition() + details(entity));
        for (MobEffectInstance effect : player.getActiveEffects())
            happened = line("effect", effect.effect() + " for " + effect.duration() + " ticks, amplifier " + effect.amplifier());
        // The player was placed in (0, 64, 0), so any other cell means an outcome moved them.
        if (!player.blockPosition().equals(new BlockPos(0, 64, 0))) happened = line("player moved to", player.blockPosition());
        if (!player.getItemBySlot(EquipmentSlot.HEAD).isEmpty()) happened = line("on the head", player.getItemBySlot(EquipmentSlot.HEAD));
        if (player.getRemainingFireTicks() > 0) happened = line("on fire for", player.getRemainingFireTicks() + " ticks");
        for (ItemStack stack : player.getInventory()) happened = line("given", stack);
        for (Component message : player.getMessages()) happened = line("message", message.getString());
        for (String command : server.getCommands().getPerformed()) happened = line("command", command);
        if (!level.getSounds().isEmpty() || !level.getParticles().isEmpty())
            happened = line("sounds and particles", level.getSounds().size() + " sounds, " + level.getParticles().size() + " particle bursts");
        if (!happened) System.out.println("  nothing happened");
    }

    /** What the mod set on an entity beyond its type and position. */
    private static String details(Entity entity) {
        // Appends one fragment per property found, in the order checked; for a baby zombie wearing
        // a helmet, the baby fragment comes before the HEAD slot fragment.
        StringBuilder s = new StringBuilder();
        if (entity.getCustomName() != null) s.append(", named ").append(entity.getCustomName().getString());
        if (entity.getVehicle() != null) s.append(", riding ").append(entity.getVehicle().getType());
        if (entity instanceof Zombie zombie && zombie.isBaby()) s.append(", baby");
        if (entity instanceof Sheep sheep) s.append(", ").append(sheep.getColor());
        if (entity instanceof Mob mob && mob.getTarget() != null) s.append(", targeting the player");
        if (entity instanceof ExperienceOrb orb) s.append(", worth ").append(orb.getValue()).append(" points");
        if (entity instanceof FallingBlockEntity falling) s.append(", of ").append(falling.getBlockState());
        if (entity instanceof LivingEntity living) {
            for (EquipmentSlot slot : EquipmentSlot.values())
                if (!living.getItemBySlot(slot).isEmpty()) s.append(", ").append(slot).append(' ').append(living.getItemBySlot(slot));
            // Scale and health print only when they differ from 1 and 20.
            // giantZombieGetsItsRaisedHealth shows a scale 5 zombie at 80 health, which would
            // print both.
            if (living.getAttribute(Attributes.SCALE).getBaseValue() != 1) s.append(", scale ").append(living.getAttribute(Attributes.SCALE).getBaseValue());
            if (living.getHealth() != 20) s.append(", health ").append(living.getHealth());
        }
        return s.toString();
    }

    /**
     * Returns true only so that callers can write happened = line(...) in one step.
     */
    private static boolean line(String what, Object value) {
        System.out.println("  " + what + ": " + value);
        return true;
    }

    /** Ticks the keyboard input with forward and left held, with and without the scrambled effect. */
    private static void scrambledControls() {
        System.out.println("\n== Scrambled controls (forward + left held)");
        LocalPlayer player = new LocalPlayer();
        // The effect lasts 400 ticks at amplifier 0, which outlasts the single tick taken below.
        player.addEffect(new MobEffectInstance(JackpotMod.SCRAMBLED, 400, 0));
        // The handler reads the player from Minecraft.getInstance(), so the player must be set
        // before the tick. The second run swaps in a player without effects to show the input
        // unchanged.
        Minecraft.getInstance().player = player;
        tickInput("with the effect");
        Minecraft.getInstance().player = new LocalPlayer();
        tickInput("without it");
    }

    private static void tickInput(String title) {
        MixedKeyboardInput input = new MixedKeyboardInput();
        // The first four flags are forward, backward, left and right, as the print line reads
        // them, so this holds forward and left.
        input.keyPresses = new Input(true, false, true, false, false, false, false);
        input.tick();
        // keyPresses is read after the tick because the handler may replace it. With the effect,
        // KeyboardInputMixinTest expects backward and right instead, and a negated move vector.
        Input k = input.keyPresses;
        System.out.println("  " + title + ": forward " + k.forward() + ", backward " + k.backward() + ", left " + k.left()
                + ", right " + k.right() + ", move vector " + input.getMoveVector());
    }

    /** KeyboardInput as Mixin leaves it: its own tick, then the mixin's handler at the TAIL. */
    private static final class MixedKeyboardInput extends KeyboardInputMixin {
        @Override
        public void tick() {
            // A plain KeyboardInput computes the move vector from the held keys. Its result is
            // copied into this instance's moveVector so that the handler sees what the game's tick
            // leaves behind.
            KeyboardInput keyboard = new KeyboardInput();
            keyboard.keyPresses = keyPresses;
            keyboard.tick();
            moveVector = keyboard.getMoveVector();
            try {
                // The handler is private to the mixin class, so it is looked up by name and made
                // accessible. A renamed handler, or one with another signature, fails here with an
                // IllegalStateException at run time.
                Method handler = KeyboardInputMixin.class.getDeclaredMethod("jackpot$mirror", CallbackInfo.class);
                handler.setAccessible(true);
                handler.invoke(this, new CallbackInfo("tick", false));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
