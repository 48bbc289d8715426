/*
 * Reverses keyboard movement while the local player has the scrambled effect, by post-processing
 * each input tick.
 */
package de.tallebex.jackpot.mixin;

import de.tallebex.jackpot.JackpotMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.ClientInput;
import net.minecraft.client.player.KeyboardInput;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Mirrors keyboard movement input while the scrambled effect is active. */
@Mixin(KeyboardInput.class)
public abstract class KeyboardInputMixin extends ClientInput {

    /**
     * Running at the tail overwrites the key state and vector that tick just computed for this
     * frame.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void jackpot$mirror(CallbackInfo ci) {
        LocalPlayer player = Minecraft.getInstance().player;
        // Without a player, input passes through unchanged.
        if (player == null || !player.hasEffect(JackpotMod.SCRAMBLED)) return;

        Input k = this.keyPresses;
        // Swaps forward with backward and left with right, keeping jump, shift and sprint.
        this.keyPresses = new Input(k.backward(), k.forward(), k.right(), k.left(), k.jump(), k.shift(), k.sprint());
        // Both axes are negated, so pressing forward (0, 1) now yields (0, -1).
        this.moveVector = new Vec2(-this.moveVector.x, -this.moveVector.y);
    }
}
