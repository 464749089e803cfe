/*
 * Boots OG Core through LorviFenForge and drives it only by posting Forge events, then checks what
 * the example mod's hooks and the registries received. The @BeforeAll step starts the entry via
 * Hooks.start, posts the RegisterEvents the loader would send, and adds two break listeners
 * steered by the static cancel and deny flags. Each test compares a Hooks list with an exact
 * value, so no other test here may post the event that fills it.
 */
package com.lorvifen.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import com.lorvifen.Og;
import com.lorvifen.example.ExampleMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.util.Result;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** OG Core started as Forge starts it, on a client. */
class ForgeTest {

    @TempDir
    static Path gameDir;
    static final BusGroup MOD_BUS = new BusGroup();
    static String log;
    /**
     * Read by the break listeners added in start; the break test must reset each flag after use.
     */
    static boolean cancel;
    static boolean deny;

    @BeforeAll
    static void start() {
        log = Hooks.start(gameDir, () -> new LorviFenForge(new FMLJavaModLoadingContext(MOD_BUS)));
        // Blocks go first, then items, block-entity types and tabs, each of which refers to
        // objects registered before it.
        EventBus<RegisterEvent> registries = RegisterEvent.getBus(MOD_BUS);
        registries.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        registries.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        registries.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE));
        registries.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        // Answers with the cancel flag, so each break posted while cancel is true is cancelled;
        // though added after the mod started, its outcome must still keep that break from OG's
        // handlers.
        BlockEvent.BreakEvent.BUS.addListener(event -> cancel);
        // While deny is set the break ends with DENY, another refusal the hook must respect.
        BlockEvent.BreakEvent.BUS.addListener(event -> {
            if (deny) {
                event.setResult(Result.DENY);
            }
        });
    }

    @Test
    void startLogsAndRegistersTheModsObjectsAndTab() {
        Hooks.assertLoadedAndRegistered(log);
        // OG tabs live in the lorvifen namespace with the mod's ID as path.
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Og.id("lorvifen", ExampleMod.ID));
        assertEquals("OG Example", tab.getDisplayName().getString());
        assertEquals(List.of(ExampleMod.LAMP_ITEM), tab.getDisplayItems());
    }

    @Test
    void serverLevelTicks() {
        // Only this test posts a level tick, so TICKED holds exactly this one level.
        TickEvent.LevelTickEvent.Post.BUS.post(new TickEvent.LevelTickEvent.Post(Hooks.LEVEL));
        assertEquals(List.of(Hooks.LEVEL), Hooks.TICKED);
    }

    @Test
    void onlyGenuineBreaksReachTheHandlers() {
        BlockState lamp = ExampleMod.LAMP.defaultBlockState();
        // Three refused breaks come first: cancelled, denied and playerless; none may add to
        // BROKEN.
        cancel = true;
        BlockEvent.BreakEvent.BUS.post(new BlockEvent.BreakEvent(Hooks.LEVEL, Hooks.EMPTY_POS, lamp, Hooks.PLAYER));
        cancel = false;
        deny = true;
        BlockEvent.BreakEvent.BUS.post(new BlockEvent.BreakEvent(Hooks.LEVEL, Hooks.EMPTY_POS, lamp, Hooks.PLAYER));
        deny = false;
        BlockEvent.BreakEvent.BUS.post(new BlockEvent.BreakEvent(Hooks.LEVEL, Hooks.EMPTY_POS, lamp, null));
        assertEquals(List.of(), Hooks.BROKEN);
        // With both flags reset, this plain player break is recorded, exactly once.
        BlockEvent.BreakEvent.BUS.post(new BlockEvent.BreakEvent(Hooks.LEVEL, Hooks.EMPTY_POS, lamp, Hooks.PLAYER));
        assertEquals(List.of(Hooks.EMPTY_POS), Hooks.BROKEN);
    }

    @Test
    void aHandledClickIsCancelledWithSuccessAndOthersPass() {
        var lamp = new PlayerInteractEvent.RightClickBlock(Hooks.PLAYER, InteractionHand.MAIN_HAND, Hooks.LAMP_POS);
        // post returns true because the lamp click was cancelled, and the result it carries is
        // SUCCESS.
        assertTrue(PlayerInteractEvent.RightClickBlock.BUS.post(lamp));
        assertEquals(InteractionResult.SUCCESS, lamp.getCancellationResult());
        var empty = new PlayerInteractEvent.RightClickBlock(Hooks.PLAYER, InteractionHand.MAIN_HAND, Hooks.EMPTY_POS);
        // Nothing handles a click at EMPTY_POS, so the event stays uncancelled with PASS.
        assertFalse(PlayerInteractEvent.RightClickBlock.BUS.post(empty));
        assertEquals(InteractionResult.PASS, empty.getCancellationResult());
    }

    @Test
    void clientHooksAndCutout() {
        // Setup, key-mapping and renderer events come first; the layer, mapping and renderer
        // checks below all depend on them.
        FMLClientSetupEvent.getBus(MOD_BUS).post(new FMLClientSetupEvent());
        RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent());
        EntityRenderersEvent.RegisterRenderers.BUS.post(new EntityRenderersEvent.RegisterRenderers());
        assertEquals(ChunkSectionLayer.CUTOUT, ItemBlockRenderTypes.getChunkRenderType(ExampleMod.LAMP.defaultBlockState()));
        // Exactly SORT: a mapping registered twice or an extra one fails here.
        assertEquals(List.of(ExampleMod.SORT), Minecraft.getInstance().options.keyMappings);
        assertSame(ExampleMod.LAMP_RENDERER, BlockEntityRenderers.get(ExampleMod.LAMP_ENTITY));
        Screen screen = new Screen(Og.literal("Inventory"));
        ScreenEvent.Init.Post.BUS.post(new ScreenEvent.Init.Post(screen));
        assertEquals("Sort", screen.children().get(0).getMessage().getString());
        // KeyEvent takes key, scancode and modifiers; modifiers 0 means no shift, so false is
        // recorded.
        ScreenEvent.KeyPressed.Post.BUS.post(new ScreenEvent.KeyPressed.Post(screen, new KeyEvent(ExampleMod.KEY_S, 0, 0)));
        assertEquals(List.of(false), Hooks.SORT_SHIFT);
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        assertEquals(List.of(Minecraft.getInstance()), Hooks.CLIENT_TICKS);
    }
}
