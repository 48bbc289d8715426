// Stand-in for Minecraft's MinecraftServer (the game is not served here).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class MinecraftServer {
    private final Commands commands = new Commands();

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack();
    }

    /** Keeps each command it is sent; it runs none of them. */
    public static final class Commands {
        private final List<String> performed = new ArrayList<>();

        public void performPrefixedCommand(CommandSourceStack source, String command) {
            performed.add(command);
        }

        public List<String> getPerformed() {
            return performed;
        }
    }

    public static final class CommandSourceStack {
        public CommandSourceStack withSuppressedOutput() {
            return this;
        }
    }
}
