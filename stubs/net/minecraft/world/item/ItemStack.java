// Stand-in for Minecraft's ItemStack (the game is not served here).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponents;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    private final Map<DataComponents.Type<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Gives null for EMPTY, where Minecraft gives air.
     */
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(Item item) { return !isEmpty() && this.item == item; }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponents.Type<T> type, T value) {
        return (T) components.put(type, value);
    }

    @Override
    public String toString() {
        // Appends the components, which Minecraft's toString leaves out.
        return count + " " + item + (components.isEmpty() ? "" : " " + components);
    }
}
