// Stand-in for Minecraft's Piglin (the game is not served here).
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class Piglin extends Mob {
    private boolean immuneToZombification;

    public Piglin(EntityType<?> type) {
        super(type);
    }

    public void setImmuneToZombification(boolean immune) { immuneToZombification = immune; }
    public boolean isImmuneToZombification() { return immuneToZombification; }
}
