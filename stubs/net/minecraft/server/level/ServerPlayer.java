// Stand-in for Minecraft's ServerPlayer (the game is not served here).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final List<Component> messages = new ArrayList<>();

    public ServerPlayer() {
        super(EntityTypes.PLAYER);
    }

    /**
     * Kept in a list, not sent to a client.
     */
    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    public List<Component> getMessages() { return messages; }
}
