// Stand-in for Minecraft's client class Minecraft (the game is not served here).
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** Null until a player joins a world. */
    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
