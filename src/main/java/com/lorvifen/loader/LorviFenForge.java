package com.lorvifen.loader;

import com.lorvifen.Og;
import com.lorvifen.LorviFen;
import com.lorvifen.OgEvents;
import com.lorvifen.OgRegistry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Forge entrypoint (modern event bus). We hook {@link RegisterEvent} for the registries,
 * {@link BuildCreativeModeTabContentsEvent} for adding items to tabs, and the forge game
 * bus for tick / block / use events.
 */
@Mod("lorvifen")
public final class LorviFenForge {

    /**
     * Common setup runs before any listener is added, so shared state exists by the time registry
     * or game events arrive.
     */
    public LorviFenForge(FMLJavaModLoadingContext ctx) {
        LorviFen.init();
        var busGroup = ctx.getModBusGroup();

        // Client-side init: key mappings, screen hooks, and BER registration. Touching the
        // client classes inside this `if` keeps them off the dedicated server's classpath.
        if (Og.isClient()) {
            LorviFenForgeClient.init(busGroup);
        }

        RegisterEvent.getBus(busGroup).addListener(LorviFenForge::register);
        BuildCreativeModeTabContentsEvent.BUS.addListener(LorviFenForge::addToTabs);

        // Forge game-bus listeners — again modern API.
        TickEvent.LevelTickEvent.Post.BUS.addListener(e -> OgEvents.fireLevelTick(e.level()));
        // Priority -127 is near the bottom of the byte range, so this runs after most listeners
        // and the denied check sees their verdict.
        BlockEvent.BreakEvent.BUS.addListener((byte) -127, e -> {
            if (!e.getResult().isDenied()) {
                OgEvents.fireBlockBroken(e.getLevel(), e.getPlayer(), e.getPos(), e.getState());
            }
        });
        // Returning true cancels the event; SUCCESS is then the result reported for the click.
        // Returning false leaves the click to other handlers.
        PlayerInteractEvent.RightClickBlock.BUS.addListener(e -> {
            boolean consumed = OgEvents.fireUseBlock(e.getEntity(), e.getLevel(), e.getPos(), e.getHand());
            if (consumed) {
                e.setCancellationResult(InteractionResult.SUCCESS);
                return true;
            }
            return false;
        });
    }

    /**
     * One listener covers every registry; each register call only runs its lambda when the event
     * is for that registry key.
     */
    private static void register(RegisterEvent evt) {
        evt.register(Registries.BLOCK, helper -> OgRegistry.registerBlocks(helper::register));
        evt.register(Registries.ITEM, helper -> OgRegistry.registerItems(helper::register));
        evt.register(Registries.BLOCK_ENTITY_TYPE, helper -> OgRegistry.registerBlockEntities(helper::register));
        evt.register(Registries.CREATIVE_MODE_TAB, helper -> OgRegistry.registerModTabs(helper::register));
    }

    /**
     * The tab key is passed through so the registry decides which items, if any, belong in each
     * tab.
     */
    private static void addToTabs(BuildCreativeModeTabContentsEvent evt) {
        OgRegistry.fillTab(evt.getTabKey(), evt::accept);
    }
}
