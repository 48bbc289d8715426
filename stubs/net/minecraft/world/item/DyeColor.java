// Stand-in for Minecraft's DyeColor (the game is not served here).
package net.minecraft.world.item;

public enum DyeColor { WHITE, BLACK }
