// Stand-in for Minecraft's Sheep (the game is not served here).
package net.minecraft.world.entity.animal.sheep;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.DyeColor;

public class Sheep extends Mob {
    private DyeColor color = DyeColor.WHITE;

    public Sheep(EntityType<?> type) {
        super(type);
    }

    public void setColor(DyeColor color) { this.color = color; }
    public DyeColor getColor() { return color; }
}
