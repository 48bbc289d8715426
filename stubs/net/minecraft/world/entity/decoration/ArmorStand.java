// Stand-in for Minecraft's ArmorStand (the game is not served here).
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class ArmorStand extends LivingEntity {
    public ArmorStand(EntityType<?> type) {
        super(type);
    }

    /** Nothing is drawn here. */
    public void setShowArms(boolean showArms) {}
}
