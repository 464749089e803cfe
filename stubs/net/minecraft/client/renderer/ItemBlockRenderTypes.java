package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's ItemBlockRenderTypes (the host game is not served here): the layer each block renders in. */
public final class ItemBlockRenderTypes {

    private static final Map<Block, ChunkSectionLayer> LAYERS = new ConcurrentHashMap<>();

    private ItemBlockRenderTypes() {}

    public static void setRenderLayer(Block block, ChunkSectionLayer layer) {
        LAYERS.put(block, layer);
    }

    /** SOLID unless the block was given another layer. */
    public static ChunkSectionLayer getChunkRenderType(BlockState state) {
        return LAYERS.getOrDefault(state.getBlock(), ChunkSectionLayer.SOLID);
    }
}
