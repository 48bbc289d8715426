package de.tallebex.jackpot;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Loads the mod as Fabric does, once per JVM, and breaks blocks as the game does. */
public final class Harness {
    /** The player stands on stone at FEET; the block broken lies two cells east. */
    public static final BlockPos FEET = new BlockPos(0, 64, 0);
    public static final BlockPos BROKEN = new BlockPos(2, 64, 0);
    private static boolean loaded;

    private Harness() {}

    public static synchronized void load() throws Exception {
        if (loaded) return;
        String main = json("/fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
        loaded = true;
    }

    public static JsonObject json(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(
                Objects.requireNonNull(Harness.class.getResourceAsStream(resource), resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Answers the first nextInt (the roll) with a chosen value and nextBoolean as set; the rest is seeded. */
    public static final class Rolls extends RandomSource {
        public final List<Integer> bounds = new ArrayList<>();
        private final int roll;
        private final boolean bool;

        public Rolls(int roll, boolean bool) {
            super(0);
            this.roll = roll;
            this.bool = bool;
        }

        @Override
        public int nextInt(int bound) {
            bounds.add(bound);
            return bounds.size() == 1 && roll >= 0 ? roll : super.nextInt(bound);
        }

        @Override
        public boolean nextBoolean() {
            return bool;
        }
    }

    public record World(MinecraftServer server, ServerLevel level, ServerPlayer player, Rolls rolls) {
        /** Sets the cell to air, then fires the break event with the old state. */
        public World breakAt(BlockPos pos) {
            BlockState state = level.getBlockState(pos);
            level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, state, null);
            return this;
        }

        public World place(BlockPos pos, Block block) {
            level.setBlockAndUpdate(pos, block.defaultBlockState());
            return this;
        }

        /** A full 3x3x3 cube of the block from min. */
        public World cube(BlockPos min, Block block) {
            for (int dx = 0; dx < 3; dx++)
                for (int dy = 0; dy < 3; dy++)
                    for (int dz = 0; dz < 3; dz++) place(min.offset(dx, dy, dz), block);
            return this;
        }

        public boolean has(Block block) {
            return level.getBlocks().values().stream().anyMatch(state -> state.is(block));
        }
    }

    /** A fresh level on a 13x13 stone floor under the player. */
    public static World world(int roll, boolean bool) {
        MinecraftServer server = new MinecraftServer();
        Rolls rolls = new Rolls(roll, bool);
        ServerLevel level = new ServerLevel(server, rolls);
        for (int dx = -6; dx <= 6; dx++)
            for (int dz = -6; dz <= 6; dz++)
                level.setBlockAndUpdate(new BlockPos(dx, 63, dz), Blocks.STONE.defaultBlockState());
        ServerPlayer player = new ServerPlayer();
        player.setPos(0.5, 64, 0.5);
        return new World(server, level, player, rolls);
    }

    /** The first roll value for a plain Jackpot Block whose outcome matches. */
    public static int rollOf(Predicate<World> outcome) {
        for (int roll = 0; roll < 607; roll++)
            if (outcome.test(world(roll, true).place(BROKEN, JackpotMod.JACKPOT_BLOCK).breakAt(BROKEN))) return roll;
        throw new AssertionError("no roll gives that outcome");
    }
}
