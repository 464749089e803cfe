package com.lorvifen.loader;

import com.lorvifen.Og;
import com.lorvifen.LorviFen;
import com.lorvifen.OgEvents;
import com.lorvifen.OgRegistry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionResult;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * NeoForge entry point: boots the shared mod body, adds client wiring on the client side only (the
 * whole {@link LorviFenNeoForgeClient} class loads only when that branch runs, keeping client-only
 * types off a dedicated server), then subscribes to NeoForge's events to feed the objects collected
 * in {@link OgRegistry}. NeoForge registers game objects through one {@code RegisterEvent}
 * dispatched per registry key, and populates creative tabs through its own
 * {@code BuildCreativeModeTabContentsEvent}.
 */
@Mod("lorvifen")
public final class LorviFenNeoForge {

    public LorviFenNeoForge(IEventBus modBus) {
        // The shared body is initialised first, so its collected objects and hooks exist before
        // any listener added below reads them.
        LorviFen.init();
        if (Og.isClient()) {
            LorviFenNeoForgeClient.init(modBus);
        }
        modBus.addListener(LorviFenNeoForge::register);
        modBus.addListener(LorviFenNeoForge::addToTabs);

        NeoForge.EVENT_BUS.addListener(LorviFenNeoForge::onLevelTick);
        // LOWEST, so this runs after other mods' block-break listeners: a break another mod
        // cancelled is skipped in onBreak, so only breaks that actually happen are reported.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, LorviFenNeoForge::onBreak);
        NeoForge.EVENT_BUS.addListener(LorviFenNeoForge::onRightClick);
    }

    private static void register(RegisterEvent event) {
        // Each lambda runs only when the event is dispatched for its own registry key. These four
        // lines never run together in one dispatch.
        event.register(Registries.BLOCK, helper -> OgRegistry.registerBlocks(helper::register));
        event.register(Registries.ITEM, helper -> OgRegistry.registerItems(helper::register));
        event.register(Registries.BLOCK_ENTITY_TYPE,
                helper -> OgRegistry.registerBlockEntities(helper::register));
        event.register(Registries.CREATIVE_MODE_TAB, helper -> OgRegistry.registerModTabs(helper::register));
    }

    private static void addToTabs(BuildCreativeModeTabContentsEvent event) {
        // This receives every tab key, not only this mod's tabs. fillTab decides which tabs get
        // which items.
        OgRegistry.fillTab(event.getTabKey(), event::accept);
    }

    private static void onLevelTick(LevelTickEvent.Post event) {
        // Post runs after the level's own tick. It fires once per loaded level, so hooks see each
        // dimension separately.
        OgEvents.fireLevelTick(event.getLevel());
    }

    private static void onBreak(BreakBlockEvent event) {
        // Skip the event if another mod cancelled it before this listener ran.
        if (event.isCanceled()) return;
        OgEvents.fireBlockBroken(event.getLevel(), event.getPlayer(), event.getPos(), event.getState());
    }

    private static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        // A hook that handled the click cancels the event and reports success.
        if (OgEvents.fireUseBlock(event.getEntity(), event.getLevel(), event.getPos(), event.getHand())) {
            // Cancelling stops the default block interaction. The cancellation result then becomes
            // the outcome reported to the game.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
}
