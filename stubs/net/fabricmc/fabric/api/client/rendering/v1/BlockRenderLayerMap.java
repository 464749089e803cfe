package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.block.Block;

/** Stand-in for Fabric's BlockRenderLayerMap (the loader is not served here): sets the layer a block renders in. */
public final class BlockRenderLayerMap {

    private BlockRenderLayerMap() {}

    public static void putBlock(Block block, ChunkSectionLayer layer) {
        ItemBlockRenderTypes.setRenderLayer(block, layer);
    }
}
