/*
 * Boots OG Core through LorviFenNeoForge on one mod bus and drives it with NeoForge events:
 * lifecycle and registration events go on that bus, game events on NeoForge.EVENT_BUS. The
 * @BeforeAll step registers the example content and adds a break listener at HIGHEST priority that
 * cancels while protect is set. Beyond the Forge checks, the tests cover the tab's icon, empty
 * vanilla tabs, mayBreak and destroyBlock, key modifiers and the destroy stage.
 */
package com.lorvifen.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.lorvifen.Og;
import com.lorvifen.OgEvents;
import com.lorvifen.client.OgClient;
import com.lorvifen.example.ExampleMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** OG Core started as NeoForge starts it, on a client. */
class NeoForgeTest {

    @TempDir
    static Path gameDir;
    static final IEventBus MOD_BUS = BusBuilder.builder().build();
    static String log;
    /**
     * Read by the HIGHEST break listener; the break test sets it and clears it.
     */
    static boolean protect;

    @BeforeAll
    static void start() {
        log = Hooks.start(gameDir, () -> new LorviFenNeoForge(MOD_BUS));
        MOD_BUS.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        MOD_BUS.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        MOD_BUS.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE));
        MOD_BUS.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        // Runs at HIGHEST priority and cancels each break while protect is true, the outside
        // refusal OG must honour.
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, BreakBlockEvent.class, event -> event.setCanceled(protect));
    }

    @Test
    void startLogsAndRegistersTheModsObjects() {
        Hooks.assertLoadedAndRegistered(log);
    }

    @Test
    void ownTabPerModAndNothingInVanillaTabs() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Og.id("lorvifen", ExampleMod.ID));
        assertEquals("OG Example", tab.getDisplayName().getString());
        assertSame(ExampleMod.LAMP_ITEM, tab.getIconItem().getItem());
        assertEquals(List.of(ExampleMod.LAMP_ITEM), tab.getDisplayItems());
        // Without a modTabs=false config, OG items go to the mod's own tab only, so a vanilla tab
        // built here receives none.
        List<Item> vanilla = new ArrayList<>();
        MOD_BUS.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS, vanilla::add));
        assertEquals(List.of(), vanilla);
    }

    @Test
    void serverLevelTicks() {
        // LevelTickEvent.Post goes on the game bus; only this test posts one.
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(Hooks.LEVEL));
        assertEquals(List.of(Hooks.LEVEL), Hooks.TICKED);
    }

    @Test
    void onlyGenuineBreaksReachTheHandlers() {
        BlockState lamp = ExampleMod.LAMP.defaultBlockState();
        // A lamp is placed at EMPTY_POS so destroyBlock has something to break; the click test
        // also uses EMPTY_POS as its unhandled spot, so a lamp left here could make results depend
        // on test order.
        Hooks.LEVEL.setBlock(Hooks.EMPTY_POS, lamp);
        protect = true;
        // While protected, mayBreak answers false and destroyBlock gives up with false, reaching
        // no handler.
        assertFalse(OgEvents.mayBreak(Hooks.LEVEL, Hooks.EMPTY_POS, lamp, Hooks.PLAYER));
        assertFalse(Og.destroyBlock(Hooks.PLAYER, Hooks.EMPTY_POS));
        protect = false;
        // mayBreak only asks: it returns true yet adds nothing to BROKEN, as the check below
        // shows.
        assertTrue(OgEvents.mayBreak(Hooks.LEVEL, Hooks.EMPTY_POS, lamp, Hooks.PLAYER));
        // A break with no player, posted straight on the bus, is ignored.
        NeoForge.EVENT_BUS.post(new BreakBlockEvent(Hooks.LEVEL, Hooks.EMPTY_POS, lamp, null));
        assertEquals(List.of(), Hooks.BROKEN);
        // Only an unprotected destroyBlock by a player both succeeds and records EMPTY_POS, once.
        assertTrue(Og.destroyBlock(Hooks.PLAYER, Hooks.EMPTY_POS));
        assertEquals(List.of(Hooks.EMPTY_POS), Hooks.BROKEN);
    }

    @Test
    void aHandledClickIsCancelledWithSuccessAndOthersPass() {
        // NeoForge's post returns the event itself, so the cancel flag and result are read from
        // it.
        var lamp = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(Hooks.PLAYER, InteractionHand.MAIN_HAND, Hooks.LAMP_POS));
        assertTrue(lamp.isCanceled());
        assertEquals(InteractionResult.SUCCESS, lamp.getCancellationResult());
        // At EMPTY_POS no handler answers, leaving the event uncancelled with PASS.
        var empty = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(Hooks.PLAYER, InteractionHand.MAIN_HAND, Hooks.EMPTY_POS));
        assertFalse(empty.isCanceled());
        assertEquals(InteractionResult.PASS, empty.getCancellationResult());
    }

    @Test
    void clientHooksAndCutout() {
        // Here the setup, key-mapping and renderer events all go on the mod bus.
        MOD_BUS.post(new FMLClientSetupEvent());
        MOD_BUS.post(new RegisterKeyMappingsEvent());
        MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
        assertEquals(ChunkSectionLayer.CUTOUT, ItemBlockRenderTypes.getChunkRenderType(ExampleMod.LAMP.defaultBlockState()));
        assertEquals(List.of(ExampleMod.SORT), Minecraft.getInstance().options.keyMappings);
        assertSame(ExampleMod.LAMP_RENDERER, BlockEntityRenderers.get(ExampleMod.LAMP_ENTITY));
        Screen screen = new Screen(Og.literal("Inventory"));
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        assertEquals("Sort", screen.children().get(0).getMessage().getString());
        // Modifiers 1 is GLFW's shift bit, so this press records true; the next uses another key
        // code, which SORT does not match, so only one entry is recorded.
        NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Post(screen, new KeyEvent(ExampleMod.KEY_S, 0, 1)));
        NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Post(screen, new KeyEvent(ExampleMod.KEY_S + 1, 0, 0)));
        assertEquals(List.of(true), Hooks.SORT_SHIFT);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertEquals(List.of(Minecraft.getInstance()), Hooks.CLIENT_TICKS);
        // No game mode yields stage -1; once one exists with destroyProgress 0.5 the stage must be
        // 5, the mapping OgClient.destroyStage has to keep.
        assertEquals(-1, OgClient.destroyStage(Minecraft.getInstance()));
        Minecraft.getInstance().gameMode = new MultiPlayerGameMode();
        Minecraft.getInstance().gameMode.destroyProgress = 0.5f;
        assertEquals(5, OgClient.destroyStage(Minecraft.getInstance()));
    }
}
