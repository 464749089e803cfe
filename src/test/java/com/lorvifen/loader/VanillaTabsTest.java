/*
 * Writes the config and loads the paths before building either entry, declares three items for two
 * vanilla tabs across two namespaces, and posts each loader's registration and tab-building events
 * in turn. Both entries share OgRegistry's declarations, so each must deliver them once, in add
 * order.
 */
package com.lorvifen.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.lorvifen.Og;
import com.lorvifen.OgRegistry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** With modTabs=false, NeoForge and Forge feed each vanilla tab the items declared for it, and make no OG tab. */
class VanillaTabsTest {

    @TempDir
    Path gameDir;

    @Test
    void eachVanillaTabGetsItsOwnItemsInAddOrder() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/lorvifen.properties"), "modTabs=false\n");
        FMLPaths.loadAbsolutePaths(gameDir);
        IEventBus neoForgeModBus = BusBuilder.builder().build();
        BusGroup forgeModBus = new BusGroup();
        new LorviFenNeoForge(neoForgeModBus);
        new LorviFenForge(new FMLJavaModLoadingContext(forgeModBus));
        Item lamp = new Item(Og.itemProperties(Og.id("ogdeco", "lamp")));
        Item brick = new Item(Og.itemProperties(Og.id("ogdeco", "brick")));
        Item chest = new Item(Og.itemProperties(Og.id("ogovercrafted", "chest")));
        OgRegistry.addToTab(OgRegistry.Tab.FUNCTIONAL_BLOCKS, () -> List.of(lamp));
        OgRegistry.addToTab(OgRegistry.Tab.BUILDING_BLOCKS, () -> List.of(brick));
        // Added after the lamp, from another namespace, to the same tab, so the expected order is
        // lamp then chest.
        OgRegistry.addToTab(OgRegistry.Tab.FUNCTIONAL_BLOCKS, () -> List.of(chest));

        neoForgeModBus.post(new net.neoforged.neoforge.registries.RegisterEvent(
                Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        net.minecraftforge.registries.RegisterEvent.getBus(forgeModBus).post(new net.minecraftforge.registries.RegisterEvent(
                Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        // Both registration events leave the tab registry empty, so with modTabs=false no OG tab
        // exists.
        assertEquals(0, BuiltInRegistries.CREATIVE_MODE_TAB.keySet().size());

        // COMBAT had nothing declared, so both loaders must return it empty rather than give it
        // another tab's items.
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.COMBAT)) {
            List<Item> neoForge = new ArrayList<>();
            // NeoForge's event goes on its mod bus, Forge's on the event class's static BUS.
            neoForgeModBus.post(new net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent(tab, neoForge::add));
            List<Item> forge = new ArrayList<>();
            net.minecraftforge.event.BuildCreativeModeTabContentsEvent.BUS.post(
                    new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(tab, forge::add));
            // tab comes from these same constants, so == picks the expected list; list equality
            // also rejects an item delivered twice.
            List<Item> expected = tab == CreativeModeTabs.FUNCTIONAL_BLOCKS ? List.of(lamp, chest)
                    : tab == CreativeModeTabs.BUILDING_BLOCKS ? List.of(brick) : List.of();
            assertEquals(expected, neoForge, tab.toString());
            assertEquals(expected, forge, tab.toString());
        }
    }
}
