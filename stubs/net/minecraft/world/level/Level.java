package net.minecraft.world.level;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Level (the host game is not served here): block states by position. */
public class Level implements LevelAccessor {

    private final boolean clientSide;
    private final int minY;
    private final int maxY;
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();

    public Level(boolean clientSide, int minY, int maxY) {
        this.clientSide = clientSide;
        this.minY = minY;
        this.maxY = maxY;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxY() {
        return maxY;
    }

    /** The state at pos; null where nothing is placed. */
    public BlockState getBlockState(BlockPos pos) {
        return blocks.get(pos);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /** True when something was there to remove. */
    public boolean removeBlock(BlockPos pos) {
        return blocks.remove(pos) != null;
    }
}
