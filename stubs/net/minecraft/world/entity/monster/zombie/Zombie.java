// Stand-in for Minecraft's Zombie (the game is not served here).
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class Zombie extends Mob {
    private boolean baby;

    public Zombie(EntityType<?> type) {
        super(type);
    }

    public void setBaby(boolean baby) { this.baby = baby; }
    public boolean isBaby() { return baby; }
}
