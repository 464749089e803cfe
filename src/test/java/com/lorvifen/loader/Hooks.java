/*
 * Serves ForgeTest and NeoForgeTest alike. start readies paths, the client dist and the mod list,
 * runs the loader entry with System.err captured, then declares the example content and points
 * OG's hooks at the static lists below. The test classes post loader events and compare those
 * lists with exact values.
 */
package com.lorvifen.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.lorvifen.Og;
import com.lorvifen.OgEvents;
import com.lorvifen.client.OgClient;
import com.lorvifen.example.ExampleMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;

/** The loader tests' host: a client in a temporary game directory with the example OG mod, and what its hooks receive. */
final class Hooks {

    static final ServerLevel LEVEL = new ServerLevel(-64, 319);
    static final ServerPlayer PLAYER = new ServerPlayer(LEVEL);
    static final BlockPos LAMP_POS = new BlockPos(1, 64, 1);
    /**
     * Starts with no block; tests use it as the position nothing handles.
     */
    static final BlockPos EMPTY_POS = new BlockPos(2, 64, 2);
    /**
     * Nothing clears these lists, so whatever the hooks add stays for later tests.
     */
    static final List<ServerLevel> TICKED = new CopyOnWriteArrayList<>();
    static final List<BlockPos> BROKEN = new CopyOnWriteArrayList<>();
    static final List<Boolean> SORT_SHIFT = new CopyOnWriteArrayList<>();
    static final List<Object> CLIENT_TICKS = new CopyOnWriteArrayList<>();

    private Hooks() {}

    /** Starts the loader's entry, then the OG mod, as the loader does; returns what the entry logged. */
    static String start(Path gameDir, Runnable entry) {
        FMLPaths.loadAbsolutePaths(gameDir);
        FMLEnvironment.setDist(Dist.CLIENT);
        ModList.get().addMod(new ModContainer(ExampleMod.ID, () -> "OG Example"));
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Only System.err is captured, with autoflush on, so the entry's load line must go to
        // stderr for assertLoadedAndRegistered to find it.
        System.setErr(new PrintStream(log, true));
        try {
            entry.run();
        } finally {
            // Restored in finally, so a failing entry does not leave stderr redirected.
            System.setErr(err);
        }
        // declare and the hook registrations run after the capture ended, so anything they print
        // is not part of the returned log.
        ExampleMod.declare();
        OgEvents.levelTick(TICKED::add);
        OgEvents.blockBroken((level, player, pos, state) -> BROKEN.add(pos));
        OgClient.screenKey(ExampleMod.SORT, (screen, shift) -> SORT_SHIFT.add(shift));
        OgClient.tick(CLIENT_TICKS::add);
        LEVEL.setBlock(LAMP_POS, ExampleMod.LAMP.defaultBlockState());
        return log.toString();
    }

    /** The load line was logged, and the OG mod's block, item and block-entity type reached the registries. */
    static void assertLoadedAndRegistered(String log) {
        // The captured log is the failure message, so a miss shows what was logged.
        assertTrue(log.contains("OG Core: loaded"), log);
        // Block, item and block-entity type all share one ID: the mod's ID as namespace, lamp as
        // path.
        assertEquals(Og.id(ExampleMod.ID, "lamp"), Og.key(ExampleMod.LAMP));
        assertEquals(Og.id(ExampleMod.ID, "lamp"), Og.key(ExampleMod.LAMP_ITEM));
        assertEquals(Og.id(ExampleMod.ID, "lamp"), BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(ExampleMod.LAMP_ENTITY));
    }
}
