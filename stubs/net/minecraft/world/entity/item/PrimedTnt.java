// Stand-in for Minecraft's PrimedTnt (the game is not served here): it never explodes.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        super(EntityTypes.TNT);
        setPos(x, y, z);
    }
}
