// Stand-in for Minecraft's Piglin (the game is not served here).
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class Piglin extends Mob {
    public Piglin(EntityType<?> type) {
        super(type);
    }

    /** Nothing zombifies here. */
    public void setImmuneToZombification(boolean immune) {}
}
