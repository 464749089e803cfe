package net.minecraft.network.chat;

/** Stand-in for Minecraft's Component (the host game is not served here): a piece of chat text. */
public interface Component {

    String getString();

    /** No language is loaded here, so a translatable text reads as its key, as the game shows a missing translation. */
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }
}
