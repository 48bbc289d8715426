// Stand-in for Minecraft's Player (the game is not served here).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    private final List<ItemStack> inventory = new ArrayList<>();

    public Player(EntityType<?> type) {
        super(type);
    }

    public boolean addItem(ItemStack stack) {
        // Always succeeds here: the stack is appended unmerged, with no full-inventory check as in
        // Minecraft.
        return inventory.add(stack);
    }

    public List<ItemStack> getInventory() { return inventory; }
}
