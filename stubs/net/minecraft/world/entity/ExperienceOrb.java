// Stand-in for Minecraft's ExperienceOrb (the game is not served here).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private final int value;

    private ExperienceOrb(int value) {
        super(EntityTypes.EXPERIENCE_ORB);
        this.value = value;
    }

    /** Adds one orb worth {@code amount} experience points at {@code pos}. */
    public static void award(ServerLevel level, Vec3 pos, int amount) {
        ExperienceOrb orb = new ExperienceOrb(amount);
        orb.setPos(pos.x(), pos.y(), pos.z());
        level.addFreshEntity(orb);
    }

    public int getValue() { return value; }
}
