package net.minecraft.client.renderer.chunk;

/** Stand-in for Minecraft's ChunkSectionLayer (the host game is not served here): the layers a block renders in. */
public enum ChunkSectionLayer {
    SOLID, CUTOUT
}
