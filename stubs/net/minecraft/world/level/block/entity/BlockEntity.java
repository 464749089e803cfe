package net.minecraft.world.level.block.entity;

/** Stand-in for Minecraft's BlockEntity (the host game is not served here). */
public abstract class BlockEntity {
}
