package com.lorvifen.loader;

import com.lorvifen.client.OgClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Fabric side of the client layer: registers OG Core's {@link KeyMapping}s and
 * block entity renderers (via {@link OgClient}), then wires the per-tick
 * dispatch and screen init / key handling into Fabric's client events.
 */
public final class LorviFenFabricClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(OgClient::fireTick);
		for (KeyMapping key : OgClient.keys()) KeyMappingHelper.registerKeyMapping(key);
		OgClient.registerRenderers(LorviFenFabricClient::registerRenderer);
		// Client initializers run after every main one, so the OG mods' blocks exist here.
		OgClient.registerCutout(block -> BlockRenderLayerMap.putBlock(block, ChunkSectionLayer.CUTOUT));
		ScreenEvents.AFTER_INIT.register((minecraft, screen, width, height) -> {
			// Widgets go straight into the screen's widget list.
			OgClient.fireScreenInit(screen, widget -> Screens.getWidgets(screen).add(widget));
			// Key listeners belong to a single screen, so one is attached each time a screen
			// initialises. The predicate lets OgClient test its own mappings against the pressed
			// key.
			ScreenKeyboardEvents.afterKeyPress(screen).register((openScreen, event) ->
				OgClient.fireScreenKey(openScreen, key -> key.matches(event), event.hasShiftDown()));
		});
	}

	/** Helper so the loosely typed provider can be handed to Fabric's registry as a raw type. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void registerRenderer(BlockEntityType<?> type, Object provider) {
		// Unchecked cast: a provider of any other type fails here with ClassCastException during
		// registration.
		BlockEntityRendererRegistry.register(type, (BlockEntityRendererProvider) provider);
	}
}
