package net.minecraft.world.level;

/** Stand-in for Minecraft's LevelAccessor (the host game is not served here). */
public interface LevelAccessor {
}
