// Stand-in for Minecraft's LivingEntity (the game is not served here).
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Identifier, AttributeInstance> attributes = Map.of(
            Attributes.MAX_HEALTH, new AttributeInstance(20), Attributes.SCALE, new AttributeInstance(1));
    private float health = 20;

    public LivingEntity(EntityType<?> type) {
        super(type);
    }

    /** A new instance of an effect replaces the one already active. */
    public boolean addEffect(MobEffectInstance effect) {
        // Always replaces and returns true, whereas the game keeps a stronger or longer effect
        // already active.
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public AttributeInstance getAttribute(Identifier attribute) { return attributes.get(attribute); }

    /** Health never exceeds the current max health. */
    public void setHealth(float health) {
        // Only the upper bound applies here, against the base value; the game also clamps at zero.
        this.health = Math.min(health, (float) getAttribute(Attributes.MAX_HEALTH).getBaseValue());
    }

    public float getHealth() { return health; }
}
