package net.minecraftforge.common.util;

/** Stand-in for Forge's Result (the loader is not served here): a listener's verdict on an event. */
public enum Result {
    ALLOW, DEFAULT, DENY;

    public boolean isDenied() {
        return this == DENY;
    }
}
