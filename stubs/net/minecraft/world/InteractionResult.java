package net.minecraft.world;

/** Stand-in for Minecraft's InteractionResult (the host game is not served here). */
public enum InteractionResult {
    SUCCESS, PASS
}
