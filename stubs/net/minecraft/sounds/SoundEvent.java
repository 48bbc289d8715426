// Stand-in for Minecraft's SoundEvent (the game is not served here).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {}
