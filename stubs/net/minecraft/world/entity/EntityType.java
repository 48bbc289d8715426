// Stand-in for Minecraft's EntityType (the game is not served here).
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;

public final class EntityType<T extends Entity> {
    private final Identifier id;
    private final Function<EntityType<T>, T> factory;

    public EntityType(Identifier id, Function<EntityType<T>, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    /** Creates the entity on the centre of the cell's floor and adds it to the level. */
    public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T entity = factory.apply(this);
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
