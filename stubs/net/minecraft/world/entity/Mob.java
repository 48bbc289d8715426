// Stand-in for Minecraft's Mob (the game is not served here): also the plain class of every mob without its own.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
    private boolean persistenceRequired;
    private LivingEntity target;

    public Mob(EntityType<?> type) {
        super(type);
    }

    public void setPersistenceRequired() { persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public LivingEntity getTarget() { return target; }
}
