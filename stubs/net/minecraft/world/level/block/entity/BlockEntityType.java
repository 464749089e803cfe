package net.minecraft.world.level.block.entity;

/** Stand-in for Minecraft's BlockEntityType (the host game is not served here). */
public final class BlockEntityType<T extends BlockEntity> {
}
