package net.minecraft.network.chat;

/** Stand-in for Minecraft's MutableComponent (the host game is not served here). */
public final class MutableComponent implements Component {

    private final String text;

    MutableComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
