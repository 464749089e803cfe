/*
 * Tests OgEvents by calling its fire methods directly, with handlers that record what they see
 * into lists. It checks that use handlers run in registration order until one answers true, that
 * only server levels tick and only breaks with a player on a server level are reported, and that a
 * throwing break listener on the NeoForge bus comes out of mayBreak without stopping later break
 * reports. Nothing here removes a handler, so each assertion counts only the list its own handlers
 * write to.
 */
package com.lorvifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import org.junit.jupiter.api.Test;

class OgEventsTest {

    private static final ServerLevel LEVEL = new ServerLevel(-64, 319);
    private static final ServerPlayer PLAYER = new ServerPlayer(LEVEL);
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final BlockState STONE = new Block().defaultBlockState();

    @Test
    void useHandlersRunInOrderUntilOneAnswersTrue() {
        List<String> calls = new ArrayList<>();
        // calls.add returns true, so "&& false" records the call and still answers false.
        OgEvents.useBlock((player, level, pos, hand) -> calls.add("first") && false);
        // This handler answers true only at POS, so it stops the chain there and lets the third
        // run anywhere else.
        OgEvents.useBlock((player, level, pos, hand) -> calls.add("second") && pos.equals(POS));
        OgEvents.useBlock((player, level, pos, hand) -> calls.add("third"));
        assertTrue(OgEvents.fireUseBlock(PLAYER, LEVEL, POS, InteractionHand.MAIN_HAND));
        assertEquals(List.of("first", "second"), calls);
        calls.clear();
        // At another position no handler before the third claims the click, so all three run.
        OgEvents.fireUseBlock(PLAYER, LEVEL, new BlockPos(0, 65, 0), InteractionHand.MAIN_HAND);
        assertEquals(List.of("first", "second", "third"), calls);
    }

    @Test
    void onlyServerLevelsTickAndOnlyPlayersBreak() {
        List<Object> seen = new ArrayList<>();
        OgEvents.levelTick(seen::add);
        OgEvents.blockBroken((level, player, pos, state) -> seen.add(pos));
        // Each of these should be ignored: a tick of a plain Level, a break with no player, and a
        // break on a plain Level.
        OgEvents.fireLevelTick(new Level(true, -64, 319));
        OgEvents.fireBlockBroken(LEVEL, null, POS, STONE);
        OgEvents.fireBlockBroken(new Level(true, -64, 319), PLAYER, POS, STONE);
        assertEquals(List.of(), seen);
        OgEvents.fireLevelTick(LEVEL);
        OgEvents.fireBlockBroken(LEVEL, PLAYER, POS, STONE);
        // The tick adds the level and the break adds the position, in that order.
        assertEquals(List.of(LEVEL, POS), seen);
    }

    @Test
    void aListenerThatThrowsLeavesLaterBreaksReported() {
        List<BlockPos> broken = new ArrayList<>();
        OgEvents.blockBroken((level, player, pos, state) -> broken.add(pos));
        NeoForge.EVENT_BUS.addListener(BreakBlockEvent.class, event -> {
            throw new IllegalStateException("listener failed");
        });
        // The exception thrown by the listener is expected to come out of mayBreak rather than be
        // swallowed.
        assertThrows(IllegalStateException.class, () -> OgEvents.mayBreak(LEVEL, POS, STONE, PLAYER));
        // A later break must still reach the OgEvents handlers, since they do not go through the
        // throwing listener.
        OgEvents.fireBlockBroken(LEVEL, PLAYER, POS, STONE);
        assertEquals(List.of(POS), broken);
    }
}
