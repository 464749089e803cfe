package com.lorvifen.loader;

/**
 * Client-only Forge wiring: key-handler ticking, key-mapping registration, BER
 * registration, and screen hooks. Kept in a separate class so the dedicated-server
 * classloader never loads client classes — {@link LorviFenForge}'s client branch is
 * gated by {@link com.lorvifen.Og#isClient()}.
 */
final class LorviFenForgeClient {

    /**
     * Static wiring only; never instantiated.
     */
    private LorviFenForgeClient() {}

    static void init(net.minecraftforge.eventbus.api.bus.BusGroup modBus) {
        // Forge game-bus on the client thread.
        net.minecraftforge.event.TickEvent.ClientTickEvent.Post.BUS.addListener(
                LorviFenForgeClient::onClientTick);

        // Key registration and renderer registration.
        net.minecraftforge.client.event.RegisterKeyMappingsEvent.BUS.addListener(
                LorviFenForgeClient::onRegisterKeys);
        net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers.BUS.addListener(
                LorviFenForgeClient::onRegisterRenderers);
        net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent.getBus(modBus).addListener(
                LorviFenForgeClient::onClientSetup);

        // Screen-hook events on the forge game bus (they fire on the client thread).
        net.minecraftforge.client.event.ScreenEvent.Init.Post.BUS.addListener(
                LorviFenForgeClient::onScreenInit);
        net.minecraftforge.client.event.ScreenEvent.KeyPressed.Post.BUS.addListener(
                LorviFenForgeClient::onKey);
    }

    /**
     * Runs once per client tick, after the game's own tick work.
     */
    private static void onClientTick(net.minecraftforge.event.TickEvent.ClientTickEvent.Post e) {
        com.lorvifen.client.OgClient.fireTick(net.minecraft.client.Minecraft.getInstance());
    }

    private static void onRegisterKeys(
            net.minecraftforge.client.event.RegisterKeyMappingsEvent e) {
        // Each mapping must be registered here, or it never appears in the controls screen.
        for (net.minecraft.client.KeyMapping km : com.lorvifen.client.OgClient.keys()) {
            e.register(km);
        }
    }

    private static void onRegisterRenderers(
            net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers e) {
        // The raw cast drops the generic link between type and provider, so a mismatched pair is
        // not caught at compile time.
        com.lorvifen.client.OgClient.registerRenderers((type, factory) -> {
            @SuppressWarnings({"rawtypes", "unchecked"})
            net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider prov =
                    (net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider) factory;
            e.registerBlockEntityRenderer(type, prov);
        });
    }

    private static void onClientSetup(
            net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent e) {
        // Client setup comes after registration, so every cutout-marked block exists here.
        com.lorvifen.client.OgClient.registerCutout(block -> net.minecraft.client.renderer.ItemBlockRenderTypes
                .setRenderLayer(block, net.minecraft.client.renderer.chunk.ChunkSectionLayer.CUTOUT));
    }

    private static void onScreenInit(
            net.minecraftforge.client.event.ScreenEvent.Init.Post e) {
        // Passing addListener lets hooks attach widgets to the screen after it has finished init.
        com.lorvifen.client.OgClient.fireScreenInit(e.getScreen(), e::addListener);
    }

    private static void onKey(
            net.minecraftforge.client.event.ScreenEvent.KeyPressed.Post e) {
        // The predicate lets hooks test any key mapping against this press without touching the
        // event.
        com.lorvifen.client.OgClient.fireScreenKey(
                e.getScreen(),
                km -> km.matches(e.getInfo()),
                e.getInfo().hasShiftDown());
    }
}
