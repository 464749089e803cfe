/*
 * Drives the Forge path: a BusGroup serves as the mod bus and reaches LorviFenForge through its
 * loading context, then registry, tab, client-setup and game events are posted one at a time, each
 * on the bus its event type exposes. Registry events go out for blocks, items, block entity types
 * and creative tabs in that order, before anything reads the registries, so printRegistered and
 * printTabs can find the lamp. Game events then cover a server and a client level tick, a
 * right-click, the break check and a break, and on a client the screen, key and tick events.
 */
package com.lorvifen.example;

import com.lorvifen.loader.LorviFenForge;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/** The start example's Forge: the mod's bus group and each event's bus, in the order Forge posts to them. */
final class ForgeHost {

    private ForgeHost() {}

    static void run(boolean client, ServerLevel level, ServerPlayer player, Screen screen) {
        BusGroup modBus = new BusGroup();
        new LorviFenForge(new FMLJavaModLoadingContext(modBus));
        ExampleMod.declare();
        // RegisterEvent's bus is taken from the mod bus group, while the game events below are
        // posted on each event type's static BUS.
        EventBus<RegisterEvent> registries = RegisterEvent.getBus(modBus);
        registries.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        registries.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        registries.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE));
        registries.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        Start.printRegistered();
        // Each tab is built by posting a contents event whose consumer appends to the list
        // printTabs holds for that tab.
        Start.printTabs((key, entries) -> BuildCreativeModeTabContentsEvent.BUS.post(new BuildCreativeModeTabContentsEvent(key, entries)));
        if (client) {
            // Client setup goes to the mod bus group, but key mappings and renderers are posted on
            // their own static buses.
            FMLClientSetupEvent.getBus(modBus).post(new FMLClientSetupEvent());
            RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent());
            EntityRenderersEvent.RegisterRenderers.BUS.post(new EntityRenderersEvent.RegisterRenderers());
            Start.printClientRegistrations();
        }

        TickEvent.LevelTickEvent.Post.BUS.post(new TickEvent.LevelTickEvent.Post(level));
        // OgEventsTest expects a plain Level like this one never to reach levelTick handlers, so
        // only the tick of the server level should print.
        TickEvent.LevelTickEvent.Post.BUS.post(new TickEvent.LevelTickEvent.Post(new Level(true, -64, 319)));
        level.setBlock(Start.POS, ExampleMod.LAMP.defaultBlockState());
        PlayerInteractEvent.RightClickBlock click = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, Start.POS);
        // post returns whether the event was cancelled, and the cancellation result carries the
        // answer left on the click.
        Start.print("right-click: cancelled " + PlayerInteractEvent.RightClickBlock.BUS.post(click)
                + ", result " + click.getCancellationResult());
        Start.askMayBreak(level, player);
        BlockEvent.BreakEvent breaking = new BlockEvent.BreakEvent(level, Start.POS, level.getBlockState(Start.POS), player);
        // The && chain stops at the first refusal: a cancelled post or a denied result keeps
        // removeBlock from running, so the lamp stays at POS.
        boolean broken = !BlockEvent.BreakEvent.BUS.post(breaking) && !breaking.getResult().isDenied() && level.removeBlock(Start.POS);
        // The state left at POS shows whether the removal happened.
        Start.print("break event: broken " + broken + ", block left " + level.getBlockState(Start.POS));
        if (client) {
            ScreenEvent.Init.Post.BUS.post(new ScreenEvent.Init.Post(screen));
            Start.printWidgets(screen);
            ScreenEvent.KeyPressed.Post.BUS.post(new ScreenEvent.KeyPressed.Post(screen, Start.SHIFT_S));
            TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        }
    }
}
