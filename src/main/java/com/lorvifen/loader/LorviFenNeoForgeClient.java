package com.lorvifen.loader;

import com.lorvifen.client.OgClient;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * NeoForge client wiring, kept out of {@link LorviFenNeoForge} so a dedicated server never loads it.
 * Routes the loader's events into {@link OgClient} (key-mapping and renderer registration ride the
 * mod bus, ticks, screen init and key presses ride the game bus) so the shared client code stays
 * free of NeoForge event imports.
 */
final class LorviFenNeoForgeClient {

    private LorviFenNeoForgeClient() {}

    static void init(IEventBus modBus) {
        NeoForge.EVENT_BUS.addListener(LorviFenNeoForgeClient::onClientTick);
        modBus.addListener(LorviFenNeoForgeClient::onRegisterKeys);
        modBus.addListener(LorviFenNeoForgeClient::onRegisterRenderers);
        modBus.addListener(LorviFenNeoForgeClient::onClientSetup);
        NeoForge.EVENT_BUS.addListener(LorviFenNeoForgeClient::onScreenInit);
        NeoForge.EVENT_BUS.addListener(LorviFenNeoForgeClient::onKey);
    }

    private static void onClientTick(ClientTickEvent.Post event) {
        // Post runs after the client's own tick. Every hook receives the same Minecraft instance.
        OgClient.fireTick(Minecraft.getInstance());
    }

    private static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        // The list is read when this event fires. A keybind declared through OgClient.key after
        // that point is never registered.
        for (KeyMapping key : OgClient.keys()) {
            event.register(key);
        }
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // OgClient stores the provider as Object: this cast restores it, and is safe because
        // OgClient.blockEntityRenderer ties the supplier and the provider to the same type pair.
        OgClient.registerRenderers(
                (type, provider) -> event.registerBlockEntityRenderer(type, (BlockEntityRendererProvider) provider));
    }

    private static void onClientSetup(FMLClientSetupEvent event) {
        // Client setup comes after registration, so every cutout-marked block exists here.
        OgClient.registerCutout(block -> ItemBlockRenderTypes.setRenderLayer(block, ChunkSectionLayer.CUTOUT));
    }

    private static void onScreenInit(ScreenEvent.Init.Post event) {
        // Post runs after the screen's own init, so the screen's widgets already exist. Hooks add
        // theirs through the event's listener list.
        OgClient.fireScreenInit(event.getScreen(), event::addListener);
    }

    private static void onKey(ScreenEvent.KeyPressed.Post event) {
        OgClient.fireScreenKey(event.getScreen(),
                key -> key.matches(event.getKeyEvent()),
                event.getKeyEvent().hasShiftDown());
    }
}
