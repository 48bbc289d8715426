// Stand-in for Minecraft's SoundEvents (the game is not served here).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent CREEPER_PRIMED = of("entity.creeper.primed"),
            LIGHTNING_BOLT_THUNDER = of("entity.lightning_bolt.thunder"), PLAYER_LEVELUP = of("entity.player.levelup"),
            TNT_PRIMED = of("entity.tnt.primed"), TOTEM_USE = of("item.totem.use"), WARDEN_ROAR = of("entity.warden.roar"),
            WITHER_SPAWN = of("entity.wither.spawn");

    private SoundEvents() {}

    /**
     * Not registered here, unlike the game's sound events.
     */
    private static SoundEvent of(String name) {
        return new SoundEvent(Identifier.withDefaultNamespace(name));
    }
}
