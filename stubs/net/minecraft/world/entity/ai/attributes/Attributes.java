// Stand-in for Minecraft's Attributes (the game is not served here): each attribute is its id.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;

public final class Attributes {
    public static final Identifier MAX_HEALTH = Identifier.withDefaultNamespace("max_health");
    public static final Identifier SCALE = Identifier.withDefaultNamespace("scale");

    private Attributes() {}
}
