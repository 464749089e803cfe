package com.lorvifen.loader;

import com.lorvifen.LorviFen;
import com.lorvifen.OgEvents;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.world.InteractionResult;

/**
 * Fabric entrypoint: initialises OG Core and forwards the level tick,
 * block-break and block-use events to the shared {@link OgEvents} dispatcher.
 */
public final class LorviFenFabric implements ModInitializer {

	@Override
	public void onInitialize() {
		LorviFen.init();
		ServerTickEvents.END_LEVEL_TICK.register(OgEvents::fireLevelTick);
		// AFTER fires only once the break has succeeded; the block entity argument is dropped.
		PlayerBlockBreakEvents.AFTER.register(
			(level, player, pos, state, blockEntity) -> OgEvents.fireBlockBroken(level, player, pos, state));
		// SUCCESS consumes the click when a handler reports it handled; PASS lets vanilla and
		// other listeners still process it.
		UseBlockCallback.EVENT.register((player, level, hand, hit) ->
			OgEvents.fireUseBlock(player, level, hit.getBlockPos(), hand)
				? InteractionResult.SUCCESS
				: InteractionResult.PASS);
	}
}
