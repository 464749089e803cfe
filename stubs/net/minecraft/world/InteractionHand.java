package net.minecraft.world;

/** Stand-in for Minecraft's InteractionHand (the host game is not served here). */
public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
