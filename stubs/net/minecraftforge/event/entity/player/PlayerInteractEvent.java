package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

/** Stand-in for Forge's PlayerInteractEvent (the loader is not served here). */
public abstract class PlayerInteractEvent {

    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public Player getEntity() {
        return player;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public BlockPos getPos() {
        return pos;
    }

    public Level getLevel() {
        return player.level();
    }

    /** A player right-clicks a block; when a listener cancels it, the game reports the cancellation result. */
    public static final class RightClickBlock extends PlayerInteractEvent {

        public static final CancellableEventBus<RightClickBlock> BUS = new CancellableEventBus<>();

        private InteractionResult cancellationResult = InteractionResult.PASS;

        /**
         * This stub builds the event from player, hand and position only; Forge's RightClickBlock
         * also carries the hit result and the clicked face.
         */
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
            super(player, hand, pos);
        }

        public InteractionResult getCancellationResult() {
            return cancellationResult;
        }

        public void setCancellationResult(InteractionResult result) {
            cancellationResult = result;
        }
    }
}
