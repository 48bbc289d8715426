// Stand-in for Minecraft's LocalPlayer (the game is not served here).
package net.minecraft.client.player;

import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer() {
        super(EntityTypes.PLAYER);
    }
}
