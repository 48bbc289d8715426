// Stand-in for Minecraft's ClientInput (the game is not served here).
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Input;
import net.minecraft.world.phys.Vec2;

public class ClientInput {
    public Input keyPresses = Input.EMPTY;
    /** x is left (+1) against right (-1), y forward (+1) against backward (-1). */
    protected Vec2 moveVector = Vec2.ZERO;

    public void tick() {}

    public Vec2 getMoveVector() {
        return moveVector;
    }
}
