package net.minecraft.client.renderer.blockentity.state;

/** Stand-in for Minecraft's BlockEntityRenderState (the host game is not served here). */
public class BlockEntityRenderState {
}
