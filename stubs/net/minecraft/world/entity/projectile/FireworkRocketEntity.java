// Stand-in for Minecraft's FireworkRocketEntity (the game is not served here): it never flies.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Entity {
    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack firework) {
        super(EntityTypes.FIREWORK_ROCKET);
        setPos(x, y, z);
    }
}
