/*
 * Drives the Fabric path: it constructs the main entry point, lets the example mod declare, and on
 * a client also runs the client entry point, then fires each Fabric callback once through its
 * invoker in the order a session would. declare() runs after LorviFenFabric is constructed and
 * before any invoker, so the example's handlers are there to answer. No registry or tab events are
 * posted, and the block is removed by hand before the break callback is fired.
 */
package com.lorvifen.example;

import com.lorvifen.loader.LorviFenFabric;
import com.lorvifen.loader.LorviFenFabricClient;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The start example's Fabric: entry points, then its callbacks. On Fabric, OG mods register their objects
 * themselves and OG Core builds no creative tabs, so there are no registry events here.
 */
final class FabricHost {

    private FabricHost() {}

    /**
     * All four arguments come from Start.main; screen is only used when client is true.
     */
    static void run(boolean client, ServerLevel level, ServerPlayer player, Screen screen) {
        new LorviFenFabric().onInitialize();
        ExampleMod.declare();
        if (client) {
            new LorviFenFabricClient().onInitializeClient();
            Start.printClientRegistrations();
        }

        ServerTickEvents.END_LEVEL_TICK.invoker().onEndTick(level);
        // The lamp is placed first, so the right-click below hits it and the example's use handler
        // answers true.
        level.setBlock(Start.POS, ExampleMod.LAMP.defaultBlockState());
        Start.print("right-click: " + UseBlockCallback.EVENT.invoker()
                .interact(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(Start.POS)));
        // Runs before the block is removed, so mayBreak is asked about the lamp while it is still
        // in place.
        Start.askMayBreak(level, player);
        // The state is read before removal because the AFTER callback reports the state the block
        // had; reading it afterwards would pass whatever is left at POS.
        BlockState state = level.getBlockState(Start.POS);
        level.removeBlock(Start.POS);
        // The final argument is the block entity, and none is passed.
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, Start.POS, state, null);
        if (client) {
            ScreenEvents.AFTER_INIT.invoker().afterInit(Minecraft.getInstance(), screen, 427, 240);
            Start.printWidgets(screen);
            // Start.SHIFT_S stands for S with shift, so the example's screen key handler should
            // report shift true.
            ScreenKeyboardEvents.afterKeyPress(screen).invoker().afterKeyPress(screen, Start.SHIFT_S);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
        }
    }
}
