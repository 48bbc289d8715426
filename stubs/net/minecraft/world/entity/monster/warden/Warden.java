// Stand-in for Minecraft's Warden (the game is not served here).
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.EntityType;

public class Warden extends Mob {
    public Warden(EntityType<?> type) {
        super(type);
    }
}
