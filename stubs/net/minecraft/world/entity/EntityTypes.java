// Stand-in for Minecraft's EntityTypes (the game is not served here).
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.monster.zombie.Zombie;

public final class EntityTypes {
    public static final EntityType<ArmorStand> ARMOR_STAND = of("armor_stand", ArmorStand::new);
    public static final EntityType<Chicken> CHICKEN = of("chicken", Chicken::new);
    public static final EntityType<Piglin> PIGLIN = of("piglin", Piglin::new);
    public static final EntityType<Sheep> SHEEP = of("sheep", Sheep::new);
    public static final EntityType<Warden> WARDEN = of("warden", Warden::new);
    public static final EntityType<Zombie> ZOMBIE = of("zombie", Zombie::new);
    /**
     * Each of these types creates a plain Mob here, while in the game each has its own entity
     * class.
     */
    public static final EntityType<Mob> ALLAY = mob("allay"), AXOLOTL = mob("axolotl"), BAT = mob("bat"),
            BEE = mob("bee"), BLAZE = mob("blaze"), BOGGED = mob("bogged"), BREEZE = mob("breeze"),
            CAMEL = mob("camel"), CAT = mob("cat"), CAVE_SPIDER = mob("cave_spider"), COW = mob("cow"),
            CREAKING = mob("creaking"), CREEPER = mob("creeper"), DROWNED = mob("drowned"),
            ELDER_GUARDIAN = mob("elder_guardian"), ENDERMAN = mob("enderman"), ENDERMITE = mob("endermite"),
            EVOKER = mob("evoker"), FOX = mob("fox"), FROG = mob("frog"), GHAST = mob("ghast"),
            GUARDIAN = mob("guardian"), HOGLIN = mob("hoglin"), HORSE = mob("horse"), HUSK = mob("husk"),
            IRON_GOLEM = mob("iron_golem"), MAGMA_CUBE = mob("magma_cube"), MOOSHROOM = mob("mooshroom"),
            PANDA = mob("panda"), PARROT = mob("parrot"), PHANTOM = mob("phantom"), PIG = mob("pig"),
            PIGLIN_BRUTE = mob("piglin_brute"), PILLAGER = mob("pillager"), RAVAGER = mob("ravager"),
            SHULKER = mob("shulker"), SILVERFISH = mob("silverfish"), SKELETON = mob("skeleton"), SLIME = mob("slime"),
            SNOW_GOLEM = mob("snow_golem"), SPIDER = mob("spider"), STRAY = mob("stray"), TURTLE = mob("turtle"),
            VEX = mob("vex"), VILLAGER = mob("villager"), VINDICATOR = mob("vindicator"), WITCH = mob("witch"),
            WITHER = mob("wither"), WITHER_SKELETON = mob("wither_skeleton"), ZOGLIN = mob("zoglin"),
            ZOMBIE_VILLAGER = mob("zombie_villager");
    /**
     * Spawns a plain Entity here, with no strike, fire or damage, unlike the game's lightning
     * bolt.
     */
    public static final EntityType<Entity> LIGHTNING_BOLT = of("lightning_bolt", Entity::new);
    /** Types of the entities that their own classes create. */
    public static final EntityType<Entity> EXPERIENCE_ORB = of("experience_orb", Entity::new),
            FALLING_BLOCK = of("falling_block", Entity::new), FIREWORK_ROCKET = of("firework_rocket", Entity::new), ITEM = of("item", Entity::new),
            PLAYER = of("player", Entity::new), TNT = of("tnt", Entity::new);

    private EntityTypes() {}

    private static EntityType<Mob> mob(String name) {
        return of(name, Mob::new);
    }

    private static <T extends Entity> EntityType<T> of(String name, Function<EntityType<T>, T> factory) {
        return new EntityType<>(Identifier.withDefaultNamespace(name), factory);
    }
}
