/*
 * Tests that OgRegistry.registerModTabs makes one creative tab per item namespace from what
 * addToTab supplied, whichever mod made the call and however often an item was added. The sink is
 * a LinkedHashMap, so the assertions also pin the order in which tabs are produced.
 */
package com.lorvifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OgRegistryTest {

    @TempDir
    Path gameDir;

    /**
     * The item is registered under its id, so its namespace can be found from its registry key.
     */
    private static Item item(String namespace, String path) {
        Item item = new Item(Og.itemProperties(Og.id(namespace, path)));
        BuiltInRegistries.ITEM.register(Og.id(namespace, path), item);
        return item;
    }

    @Test
    void modTabsGroupItemsByTheirOwnNamespaceOnceEach() {
        FMLPaths.loadAbsolutePaths(gameDir);
        // Only ogdeco is listed, so its tab takes the listed name while ogovercrafted's falls back
        // to its namespace.
        ModList.get().addMod(new ModContainer("ogdeco", () -> "OG Deco"));
        Item brick = item("ogdeco", "brick");
        Item chest = item("ogovercrafted", "chest");
        Item lamp = item("ogdeco", "lamp");
        // OG Deco's own call adds an item of another mod, and its brick twice.
        OgRegistry.addToTab(OgRegistry.Tab.BUILDING_BLOCKS, () -> List.of(brick, chest));
        OgRegistry.addToTab(OgRegistry.Tab.FUNCTIONAL_BLOCKS, () -> List.of(lamp, brick));

        Map<Identifier, CreativeModeTab> tabs = new LinkedHashMap<>();
        OgRegistry.registerModTabs(tabs::put);

        // Tab ids use the lorvifen namespace with the item's namespace as the path, in the order
        // the namespaces were first seen.
        assertEquals(List.of(Og.id("lorvifen", "ogdeco"), Og.id("lorvifen", "ogovercrafted")), List.copyOf(tabs.keySet()));
        CreativeModeTab deco = tabs.get(Og.id("lorvifen", "ogdeco"));
        assertEquals("OG Deco", deco.getDisplayName().getString());
        // The icon is the first item the tab holds.
        assertSame(brick, deco.getIconItem().getItem());
        // brick, added twice, appears once at the place of its first addition.
        assertEquals(List.of(brick, lamp), deco.getDisplayItems());
        CreativeModeTab overcrafted = tabs.get(Og.id("lorvifen", "ogovercrafted"));
        assertEquals("ogovercrafted", overcrafted.getDisplayName().getString());
        assertEquals(List.of(chest), overcrafted.getDisplayItems());
    }
}
