package net.minecraft.world.level.block;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Block (the host game is not served here): one state a block, numbered in creation order. */
public class Block {

    private static final List<BlockState> STATES = new CopyOnWriteArrayList<>();

    private final BlockState defaultState = new BlockState(this);

    public Block() {
        STATES.add(defaultState);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** The state's number in the game's state table. */
    public static int getId(BlockState state) {
        return STATES.indexOf(state);
    }
}
