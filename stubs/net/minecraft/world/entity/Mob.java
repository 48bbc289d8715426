// Stand-in for Minecraft's Mob (the game is not served here): also the plain class of every mob without its own.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
    private LivingEntity target;

    public Mob(EntityType<?> type) {
        super(type);
    }

    /** Nothing despawns here. */
    public void setPersistenceRequired() {}

    public void setTarget(LivingEntity target) { this.target = target; }
    public LivingEntity getTarget() { return target; }
}
