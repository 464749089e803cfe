package net.minecraft.core;

/** Stand-in for Minecraft's BlockPos (the host game is not served here). */
public record BlockPos(int x, int y, int z) {
}
