// Stand-in for Minecraft's Item (the game is not served here).
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Item {
    private final Identifier id;
    private final String descriptionId;

    public Item(Properties properties) {
        this.id = properties.id.location();
        this.descriptionId = (properties.blockDescription ? "block." : "item.") + id.namespace() + "." + id.path();
    }

    /** The name's translation key. */
    public String getDescriptionId() { return descriptionId; }

    @Override
    public String toString() {
        return id.toString();
    }

    /**
     * Only the id and the block-prefix flag are kept; stack size, durability and Minecraft's other
     * item settings are absent here.
     */
    public static class Properties {
        private ResourceKey<Item> id;
        private boolean blockDescription;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            blockDescription = true;
            return this;
        }
    }
}
