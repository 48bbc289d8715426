// Stand-in for Minecraft's Chicken (the game is not served here).
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.EntityType;

public class Chicken extends Mob {
    public Chicken(EntityType<?> type) {
        super(type);
    }
}
