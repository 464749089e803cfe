package net.minecraft.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;

/** Stand-in for Minecraft's client (the host game is not served here). */
public final class Minecraft {

    /**
     * Eager here; Minecraft's is null before the client exists.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    /** Null until the player is in a world. */
    public MultiPlayerGameMode gameMode;
    public final Options options = new Options();

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
