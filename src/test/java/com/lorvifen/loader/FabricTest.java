/*
 * Starts OG Core once for the whole class through Hooks.start with the Fabric main entry point,
 * then runs the client entry point, and checks each Fabric callback by calling its invoker and
 * reading the lists Hooks records into. Hooks.start returns a log string, which the first test
 * searches. All tests share that one start, and each list is expected to hold exactly the entries
 * its own test added, so each callback must be fired by only one test.
 */
package com.lorvifen.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import com.lorvifen.Og;
import com.lorvifen.example.ExampleMod;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** OG Core started as Fabric starts it, on a client: every main entry point, then the client ones. */
class FabricTest {

    @TempDir
    static Path gameDir;
    static String log;

    @BeforeAll
    static void start() {
        log = Hooks.start(gameDir, () -> new LorviFenFabric().onInitialize());
        // The client entry point runs after the main one, as on a Fabric client.
        new LorviFenFabricClient().onInitializeClient();
    }

    @Test
    void startLogsAndServerLevelTicks() {
        assertTrue(log.contains("OG Core: loaded"), log);
        ServerTickEvents.END_LEVEL_TICK.invoker().onEndTick(Hooks.LEVEL);
        // TICKED is expected to hold only this level, so no other test may fire the level tick.
        assertEquals(List.of(Hooks.LEVEL), Hooks.TICKED);
    }

    @Test
    void breaksWithAPlayerReachTheHandlers() {
        BlockState lamp = ExampleMod.LAMP.defaultBlockState();
        // A break with no player is not reported, as OgEventsTest also requires.
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(Hooks.LEVEL, null, Hooks.EMPTY_POS, lamp, null);
        assertEquals(List.of(), Hooks.BROKEN);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(Hooks.LEVEL, Hooks.PLAYER, Hooks.EMPTY_POS, lamp, null);
        assertEquals(List.of(Hooks.EMPTY_POS), Hooks.BROKEN);
    }

    @Test
    void aHandledClickSucceedsAndOthersPass() {
        UseBlockCallback use = UseBlockCallback.EVENT.invoker();
        // A click on the lamp's position is expected to give SUCCESS, and one on the empty
        // position PASS, so a handler answering true maps to SUCCESS.
        assertEquals(InteractionResult.SUCCESS,
                use.interact(Hooks.PLAYER, Hooks.LEVEL, InteractionHand.MAIN_HAND, new BlockHitResult(Hooks.LAMP_POS)));
        assertEquals(InteractionResult.PASS,
                use.interact(Hooks.PLAYER, Hooks.LEVEL, InteractionHand.MAIN_HAND, new BlockHitResult(Hooks.EMPTY_POS)));
    }

    @Test
    void clientHooksAndCutout() {
        assertEquals(ChunkSectionLayer.CUTOUT, ItemBlockRenderTypes.getChunkRenderType(ExampleMod.LAMP.defaultBlockState()));
        // Exactly one key mapping is expected, so nothing else may register keys during start.
        assertEquals(List.of(ExampleMod.SORT), Minecraft.getInstance().options.keyMappings);
        assertSame(ExampleMod.LAMP_RENDERER, BlockEntityRenderers.get(ExampleMod.LAMP_ENTITY));
        Screen screen = new Screen(Og.literal("Inventory"));
        ScreenEvents.AFTER_INIT.invoker().afterInit(Minecraft.getInstance(), screen, 427, 240);
        assertEquals("Sort", screen.children().get(0).getMessage().getString());
        // This is the same key event as Start.SHIFT_S, so the recorded shift flag should be true.
        ScreenKeyboardEvents.afterKeyPress(screen).invoker().afterKeyPress(screen, new KeyEvent(ExampleMod.KEY_S, 0, 1));
        assertEquals(List.of(true), Hooks.SORT_SHIFT);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
        assertEquals(List.of(Minecraft.getInstance()), Hooks.CLIENT_TICKS);
    }
}
