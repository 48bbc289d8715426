/*
 * Checks the mixin handler against a keyboard input left as if forward, left and jump were held
 * and the move vector were (1, 1). When the client player carries the effect that a real break of
 * a Jackpot Block gave, forward and backward swap, left and right swap, jump stays and the vector
 * is negated. When the player lacks the effect, or there is no player, nothing changes.
 */
package de.tallebex.jackpot.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;

import de.tallebex.jackpot.Harness;
import de.tallebex.jackpot.JackpotMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.phys.Vec2;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class KeyboardInputMixinTest {
    /** KeyboardInput after its tick computed forward + left + jump, with the handler run at the TAIL. */
    private static final class Ticked extends KeyboardInputMixin {
        /**
         * The fields are set and the handler invoked in the constructor, so it reads
         * Minecraft.getInstance().player as it stands when new Ticked() runs.
         */
        Ticked() throws Exception {
            keyPresses = new Input(true, false, true, false, true, false, false);
            moveVector = new Vec2(1, 1);
            Method handler = KeyboardInputMixin.class.getDeclaredMethod("jackpot$mirror", CallbackInfo.class);
            handler.setAccessible(true);
            handler.invoke(this, new CallbackInfo("tick", false));
        }
    }

    private static void assertInput(Input keys, float x, float y, Ticked input) {
        assertEquals(keys, input.keyPresses);
        assertEquals(x, input.getMoveVector().x);
        assertEquals(y, input.getMoveVector().y);
    }

    @Test
    void scrambledEffectMirrorsMovementOnly() throws Exception {
        Harness.load();
        // The effect as the scrambled outcome gives it to the breaker; the server hands it to the client.
        Harness.World broken = Harness.world(Harness.rollOf(w -> w.player().hasEffect(JackpotMod.SCRAMBLED)), true)
                .place(Harness.BROKEN, JackpotMod.JACKPOT_BLOCK).breakAt(Harness.BROKEN);
        LocalPlayer player = new LocalPlayer();
        broken.player().getActiveEffects().forEach(player::addEffect);
        Minecraft.getInstance().player = player;
        // Only the four movement flags flip; jump, the fifth flag, stays true.
        assertInput(new Input(false, true, false, true, true, false, false), -1, -1, new Ticked());

        Input unchanged = new Input(true, false, true, false, true, false, false);
        Minecraft.getInstance().player = new LocalPlayer();
        assertInput(unchanged, 1, 1, new Ticked());
        // A null client player must leave the input as it is.
        Minecraft.getInstance().player = null;
        assertInput(unchanged, 1, 1, new Ticked());
    }
}
