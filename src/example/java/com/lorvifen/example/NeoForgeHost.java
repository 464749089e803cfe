/*
 * Drives the NeoForge path: one IEventBus built here serves as the mod bus given to
 * LorviFenNeoForge, and NeoForge.EVENT_BUS carries the game events. Registry, tab, client-setup,
 * key and renderer events all go to that single modBus in order, and the registries are filled
 * before printRegistered and printTabs read them. NeoForge's post returns the event it was given,
 * so the click's outcome is read from the returned object. No break event is posted here;
 * Og.destroyBlock is called instead, and its result is printed with the state left at POS.
 */
package com.lorvifen.example;

import com.lorvifen.Og;
import com.lorvifen.loader.LorviFenNeoForge;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** The start example's NeoForge: its mod bus and game bus, in the order NeoForge posts to them. */
final class NeoForgeHost {

    private NeoForgeHost() {}

    static void run(boolean client, ServerLevel level, ServerPlayer player, Screen screen) {
        IEventBus modBus = BusBuilder.builder().build();
        // The bus must reach LorviFenNeoForge before any post, or nothing would be listening to
        // the registry events.
        new LorviFenNeoForge(modBus);
        ExampleMod.declare();
        modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        Start.printRegistered();
        // Unlike Forge, tab contents are posted on the same mod bus as the registry events.
        Start.printTabs((key, entries) -> modBus.post(new BuildCreativeModeTabContentsEvent(key, entries)));
        if (client) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            Start.printClientRegistrations();
        }

        IEventBus game = NeoForge.EVENT_BUS;
        game.post(new LevelTickEvent.Post(level));
        // This tick on a plain Level is expected not to reach levelTick handlers, as OgEventsTest
        // checks.
        game.post(new LevelTickEvent.Post(new Level(true, -64, 319)));
        level.setBlock(Start.POS, ExampleMod.LAMP.defaultBlockState());
        PlayerInteractEvent.RightClickBlock click =
                game.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, Start.POS));
        Start.print("right-click: cancelled " + click.isCanceled() + ", result " + click.getCancellationResult());
        Start.askMayBreak(level, player);
        // The state printed after the call shows whether the lamp was removed.
        Start.print("Og.destroyBlock: " + Og.destroyBlock(player, Start.POS) + ", block left " + level.getBlockState(Start.POS));
        if (client) {
            game.post(new ScreenEvent.Init.Post(screen));
            Start.printWidgets(screen);
            game.post(new ScreenEvent.KeyPressed.Post(screen, Start.SHIFT_S));
            game.post(new ClientTickEvent.Post());
        }
    }
}
