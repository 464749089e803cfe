package net.minecraft.util;

/** Stand-in for Minecraft's Prediction (the host game is not served here). */
public enum Prediction {
    SERVER_ONLY
}
