package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Stand-in for Minecraft's BlockEntityRendererProvider (the host game is not served here); no renderer is drawn here. */
public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
}
