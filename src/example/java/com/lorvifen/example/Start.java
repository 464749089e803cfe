/*
 * Checks two arguments, sets up the loader environment (game directory, physical side, mod list)
 * along with a level, player and screen, then hands them to the host for the chosen loader. The
 * hosts call back into the static helpers here to print what registration produced, to build tabs
 * through the loader's own tab event, to prepare and print client state, and to ask
 * OgEvents.mayBreak with and without a protecting listener. POS and SHIFT_S are shared by every
 * host, so each loader gets the same block position and key press.
 */
package com.lorvifen.example;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import com.lorvifen.LorviFen;
import com.lorvifen.Og;
import com.lorvifen.OgEvents;
import com.lorvifen.OgRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

/**
 * The start example: plays the game and its loader, which can't run here, around OG Core and one small
 * OG mod ({@link ExampleMod}), and prints each result. Usage: {@code Start neoforge|forge|fabric client|server}.
 * The game directory is run/, so the settings are in run/config/lorvifen.properties.
 */
public final class Start {

    static final BlockPos POS = new BlockPos(0, 64, 0);
    /** S pressed with shift held. */
    static final KeyEvent SHIFT_S = new KeyEvent(ExampleMod.KEY_S, 0, 1);

    /**
     * Read by the break listener that askMayBreak adds; it is set only around the second check and
     * reset to false, so the listener, which stays registered, cancels nothing afterwards.
     */
    private static boolean protect;

    private Start() {}

    public static void main(String[] args) {
        // Any other count or value prints the usage and exits with status 2 before anything is set
        // up, which is why the switch below can treat every other case as fabric.
        if (args.length != 2 || !List.of("neoforge", "forge", "fabric").contains(args[0])
                || !List.of("client", "server").contains(args[1])) {
            System.err.println("usage: Start neoforge|forge|fabric client|server");
            System.exit(2);
        }
        boolean client = args[1].equals("client");
        // The game directory must be set before CONFIGDIR is read for the start message.
        FMLPaths.loadAbsolutePaths(Path.of("run"));
        FMLEnvironment.setDist(client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        // Both mods are listed before any host runs; OgRegistryTest shows that a mod tab's title
        // takes the listed name and falls back to the namespace for an unlisted mod.
        ModList.get().addMod(new ModContainer(LorviFen.MODID, () -> "OG Core"));
        ModList.get().addMod(new ModContainer(ExampleMod.ID, () -> "OG Example"));
        ServerLevel level = new ServerLevel(-64, 319);
        ServerPlayer player = new ServerPlayer(level);
        Screen screen = new Screen(Og.literal("Inventory"));
        print("starting on " + args[0] + " as " + args[1] + ", game directory " + FMLPaths.CONFIGDIR.get().getParent());
        switch (args[0]) {
            case "neoforge" -> NeoForgeHost.run(client, level, player, screen);
            case "forge" -> ForgeHost.run(client, level, player, screen);
            default -> FabricHost.run(client, level, player, screen);
        }
    }

    /**
     * The block entity key is looked up in the registry directly rather than through Og.key.
     */
    static void printRegistered() {
        print("registered block " + Og.key(ExampleMod.LAMP) + ", item " + Og.key(ExampleMod.LAMP_ITEM)
                + ", block entity " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(ExampleMod.LAMP_ENTITY));
    }

    /** Builds every registered tab and the vanilla ones; build posts the loader's tab-contents event. */
    static void printTabs(BiConsumer<ResourceKey<CreativeModeTab>, Consumer<Item>> build) {
        for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
            // The display items are copied into a mutable list because build appends through
            // items::add.
            List<Item> items = new ArrayList<>(tab.getDisplayItems());
            build.accept(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id), items::add);
            print("tab " + id + ": title " + tab.getDisplayName().getString() + ", icon "
                    + Og.key(tab.getIconItem().getItem()) + ", items " + keys(items));
        }
        List<String> filled = new ArrayList<>();
        // Each OgRegistry.Tab key is also built into a fresh list, and only tabs that received
        // items are reported, so the lamp given to FUNCTIONAL_BLOCKS shows up here.
        for (OgRegistry.Tab vanilla : OgRegistry.Tab.values()) {
            List<Item> items = new ArrayList<>();
            build.accept(OgRegistry.key(vanilla), items::add);
            if (!items.isEmpty()) {
                filled.add(OgRegistry.key(vanilla).location() + " " + keys(items));
            }
        }
        print("vanilla tabs given items: " + filled);
    }

    static void printClientRegistrations() {
        // A game mode with destroyProgress set is installed, so the example's client tick hook has
        // a destroy stage to print when the tick fires later.
        Minecraft.getInstance().gameMode = new MultiPlayerGameMode();
        Minecraft.getInstance().gameMode.destroyProgress = 0.35f;
        // The renderer is compared by identity, so this prints true only if the exact provider
        // ExampleMod registered was stored.
        print("key mappings: " + Minecraft.getInstance().options.keyMappings.stream().map(k -> k.getName()).toList()
                + "; lamp renderer registered " + (BlockEntityRenderers.get(ExampleMod.LAMP_ENTITY) == ExampleMod.LAMP_RENDERER)
                + "; lamp render layer " + ItemBlockRenderTypes.getChunkRenderType(ExampleMod.LAMP.defaultBlockState()));
    }

    /** Asks OgEvents.mayBreak, then again with a listener that protects the block. */
    static void askMayBreak(ServerLevel level, ServerPlayer player) {
        // Each call adds another listener, but they all read the same protect flag, so they always
        // agree.
        NeoForge.EVENT_BUS.addListener(BreakBlockEvent.class, event -> event.setCanceled(protect));
        // protect is still false here, so the listener leaves the event uncancelled.
        print("mayBreak: " + OgEvents.mayBreak(level, POS, level.getBlockState(POS), player));
        protect = true;
        print("mayBreak, block protected: " + OgEvents.mayBreak(level, POS, level.getBlockState(POS), player));
        protect = false;
    }

    /**
     * Run right after the screen init event, so the list shows any widget a screenInit hook added.
     */
    static void printWidgets(Screen screen) {
        print("screen " + screen.getTitle().getString() + " widgets: "
                + screen.children().stream().map(w -> w.getMessage().getString()).toList());
    }

    private static List<Identifier> keys(List<Item> items) {
        return items.stream().map(Og::key).toList();
    }

    static void print(String line) {
        System.out.println("[loader] " + line);
    }
}
