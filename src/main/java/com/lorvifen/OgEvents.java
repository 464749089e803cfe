package com.lorvifen;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

/**
 * Minimal event hub for the OG mods: level tick, block broken and block use listeners,
 * plus a guarded break permission query.
 *
 * Note on the permission query: {@link #mayBreak} asks "may this player break this block?" by
 * posting a {@code BreakBlockEvent}. That post is not a real break, so it is tagged:
 * {@link #fireBlockBroken} skips any break notification that happens while the query is
 * asking, so only genuine breaks reach the block-broken handlers.
 */
public final class OgEvents {

    /**
     * Copy-on-write lists let handlers register while a fire loop is iterating. The running loop
     * sees a snapshot, so a new handler takes effect from the next fire.
     */
    private static final List<Consumer<ServerLevel>> LEVEL_TICK = new CopyOnWriteArrayList<>();
    private static final List<BlockBroken> BLOCK_BROKEN = new CopyOnWriteArrayList<>();
    private static final List<UseBlock> USE_BLOCK = new CopyOnWriteArrayList<>();

    /**
     * The flag is per thread, so a query on one thread never suppresses a genuine break handled on
     * another.
     */
    private static final ThreadLocal<Boolean> ASKING = ThreadLocal.withInitial(() -> false);

    private OgEvents() {
    }

    /** Receives each server level on its tick. */
    public static void levelTick(Consumer<ServerLevel> handler) {
        LEVEL_TICK.add(handler);
    }

    /** Receives a server-side block-broken notification. */
    public static void blockBroken(BlockBroken handler) {
        BLOCK_BROKEN.add(handler);
    }

    /** Observes a block use; return true to consume it. */
    public static void useBlock(final UseBlock handler) {
        USE_BLOCK.add(handler);
    }

    /**
     * Answers "may this player break this block?" by posting a tagged BreakBlockEvent. The tag keeps
     * this query's own post away from the block-broken handlers, see the class note.
     */
    public static boolean mayBreak(final ServerLevel level, final BlockPos pos,
                                   final BlockState state, final ServerPlayer player) {
        ASKING.set(true);
        try {
            // A canceled event means some listener forbids the break. True means no listener
            // canceled it.
            return !NeoForge.EVENT_BUS.post(new BreakBlockEvent(level, pos, state, player)).isCanceled();
        } finally {
            // The finally block clears the flag even if a listener throws. Otherwise every later
            // break on this thread would be skipped.
            ASKING.set(false);
        }
    }

    // === Emission ===

    /** Server-level tick; ignored on the client level. */
    public static void fireLevelTick(final Level level) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        for (final Consumer<ServerLevel> h : LEVEL_TICK) {
            h.accept(serverLevel);
        }
    }

    /**
     * Server-side break notification. Skipped while {@link #mayBreak} is asking: those are
     * synthetic event-bus posts, not a player actually breaking a block. Also skipped without a player.
     */
    public static void fireBlockBroken(final LevelAccessor levelAccessor, final Player player,
                                       final BlockPos pos, final BlockState state) {
        // The query flag is checked first, so no handler sees the synthetic post from mayBreak.
        if (ASKING.get() || !(levelAccessor instanceof ServerLevel serverLevel)) {
            return;
        }
        if (player == null) {
            return;
        }
        for (final BlockBroken h : BLOCK_BROKEN) {
            h.broken(serverLevel, player, pos, state);
        }
    }

    public static boolean fireUseBlock(final Player player, final Level level, final BlockPos pos,
                                       final InteractionHand hand) {
        for (final UseBlock h : USE_BLOCK) {
            if (h.use(player, level, pos, hand)) {
                // The first handler returning true wins, and later handlers are not called.
                // Handlers run in registration order.
                return true;
            }
        }
        return false;
    }

    public interface BlockBroken {
        void broken(ServerLevel level, Player player, BlockPos pos, BlockState state);
    }

    public interface UseBlock {
        boolean use(Player player, Level level, BlockPos pos, InteractionHand hand);
    }
}
