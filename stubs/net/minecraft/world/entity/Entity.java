// Stand-in for Minecraft's Entity (the game is not served here).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class Entity {
    private final EntityType<?> type;
    private double x, y, z;
    private int remainingFireTicks;
    private Component customName;
    private Entity vehicle;

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    public EntityType<?> getType() { return type; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    /** The cell that holds the entity's feet. */
    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setCustomName(Component name) { customName = name; }
    public Component getCustomName() { return customName; }
    /** Nothing is drawn here. */
    public void setCustomNameVisible(boolean visible) {}

    /**
     * Always succeeds and records only this side, whereas the game can refuse the ride and also
     * adds the passenger to the vehicle.
     */
    public boolean startRiding(Entity vehicle, boolean force, boolean sendEvent) {
        this.vehicle = vehicle;
        return true;
    }

    public Entity getVehicle() { return vehicle; }
}
