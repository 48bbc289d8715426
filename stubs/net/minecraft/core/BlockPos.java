// Stand-in for Minecraft's BlockPos (the game is not served here).
package net.minecraft.core;

/** North is -z, south +z, east +x, west -x. */
public record BlockPos(int x, int y, int z) {
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos above(int n) { return offset(0, n, 0); }
    public BlockPos below() { return below(1); }
    public BlockPos below(int n) { return offset(0, -n, 0); }
    public BlockPos north(int n) { return offset(0, 0, -n); }
    public BlockPos south(int n) { return offset(0, 0, n); }
    public BlockPos east(int n) { return offset(n, 0, 0); }
    public BlockPos west(int n) { return offset(-n, 0, 0); }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
