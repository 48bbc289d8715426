// Stand-in for Minecraft's KeyboardInput (the game is not served here): there is no keyboard, so the keys held
// are whatever keyPresses holds when tick runs.
package net.minecraft.client.player;

import net.minecraft.world.phys.Vec2;

public class KeyboardInput extends ClientInput {
    @Override
    public void tick() {
        moveVector = new Vec2(axis(keyPresses.left(), keyPresses.right()), axis(keyPresses.forward(), keyPresses.backward()));
    }

    private static float axis(boolean positive, boolean negative) {
        return positive == negative ? 0 : positive ? 1 : -1;
    }
}
