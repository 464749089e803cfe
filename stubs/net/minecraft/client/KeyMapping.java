package net.minecraft.client;

import net.minecraft.client.input.KeyEvent;

/** Stand-in for Minecraft's KeyMapping (the host game is not served here): a named binding to one key. */
public class KeyMapping {

    private final String name;
    /**
     * Fixed here; Minecraft's KeyMapping can be rebound.
     */
    private final int key;

    public KeyMapping(String name, int key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public boolean matches(KeyEvent event) {
        return event.key() == key;
    }
}
