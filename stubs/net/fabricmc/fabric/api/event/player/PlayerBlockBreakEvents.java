// Stand-in for Fabric API's PlayerBlockBreakEvents (Fabric is not served here).
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class PlayerBlockBreakEvents {
    /** Fired after a player broke a block; the cell already holds air. */
    public static final Event<After> AFTER = new Event<>(listeners -> (world, player, pos, state, blockEntity) -> {
        for (After listener : listeners) listener.afterBlockBreak(world, player, pos, state, blockEntity);
    });

    private PlayerBlockBreakEvents() {}

    @FunctionalInterface
    public interface After {
        /** The stand-in has no block entities, so blockEntity is always null. */
        void afterBlockBreak(Level world, Player player, BlockPos pos, BlockState state, Object blockEntity);
    }
}
