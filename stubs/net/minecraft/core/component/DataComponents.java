// Stand-in for Minecraft's DataComponents (the game is not served here).
package net.minecraft.core.component;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
    /** The type of one piece of data that an ItemStack can carry. */
    public record Type<T>(Identifier id) {
        @Override
        public String toString() {
            return id.toString();
        }
    }

    public static final Type<ItemEnchantments> STORED_ENCHANTMENTS = new Type<>(Identifier.withDefaultNamespace("stored_enchantments"));

    private DataComponents() {}
}
