// Stand-in for Minecraft's Component (the game is not served here).
package net.minecraft.network.chat;

/** Chat text. There are no languages here, so a translatable component reads as its key. */
public record Component(String text) {
    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getString() {
        return text;
    }
}
