package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

/**
 * Stand-in for Minecraft's ServerPlayerGameMode as NeoForge patches it (the host game is not served
 * here): a break is posted as a BreakBlockEvent first, and only an uncancelled one removes the block.
 */
public class ServerPlayerGameMode {

    private final ServerPlayer player;

    ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** True when the block was broken; false when nothing is there or a listener cancelled the break. */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state == null || NeoForge.EVENT_BUS.post(new BreakBlockEvent(level, pos, state, player)).isCanceled()) {
            return false;
        }
        return level.removeBlock(pos);
    }
}
