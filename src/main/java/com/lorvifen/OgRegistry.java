package com.lorvifen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Minimal registration + creative-tab hub for the OG mods.
 *
 * <p>Mods describe their blocks, items and block entities once as registrars that receive a
 * registration sink, and attach creative-tab entries to the tab they belong in.
 *
 * <p>Creative-tab behavior is split from content identity: the setting is
 * returned by {@link #modTabs()}. When true, OG Core creates one creative tab per OG namespace
 * (title via {@link Og#modName(String)}, icon = a representative item). When false, each entry is
 * fed into the category its mod declared.
 */
@SuppressWarnings("null")
public final class OgRegistry {

    /** Vanilla creative-tab categories the OG mods use. */
    public enum Tab {
        BUILDING_BLOCKS, COLORED_BLOCKS, NATURAL_BLOCKS, FUNCTIONAL_BLOCKS, REDSTONE_BLOCKS,
        TOOLS_AND_UTILITIES, COMBAT, FOOD_AND_DRINKS, INGREDIENTS, SPAWN_EGGS
    }

    private static final List<Consumer<BiConsumer<Identifier, Block>>> BLOCKS = new CopyOnWriteArrayList<>();
    private static final List<Consumer<BiConsumer<Identifier, Item>>> ITEMS = new CopyOnWriteArrayList<>();
    private static final List<Consumer<BiConsumer<Identifier, BlockEntityType<?>>>> BLOCK_ENTITIES = new CopyOnWriteArrayList<>();

    /** Parallel lists: each entry lives in the category it declared (used in the vanilla-tab mode). */
    private static final List<Tab> TAB_KEYS = new CopyOnWriteArrayList<>();
    private static final List<Supplier<? extends Iterable<? extends Item>>> TAB_ITEMS = new CopyOnWriteArrayList<>();

    /**
     * This stays null until the first modTabs() call and is then cached for the life of the
     * process. Edits to the file apply only after a restart.
     */
    private static Boolean modTabs;

    private OgRegistry() {
    }

    public static void blocks(final Consumer<BiConsumer<Identifier, Block>> registrar) {
        BLOCKS.add(registrar);
    }

    public static void items(final Consumer<BiConsumer<Identifier, Item>> registrar) {
        ITEMS.add(registrar);
    }

    public static void blockEntities(final Consumer<BiConsumer<Identifier, BlockEntityType<?>>> registrar) {
        BLOCK_ENTITIES.add(registrar);
    }

    /** Adds {@code items} to the given vanilla category (used when {@code modTabs=false}). */
    public static synchronized void addToTab(final Tab tab, final Supplier<? extends Iterable<? extends Item>> items) {
        TAB_KEYS.add(tab);
        TAB_ITEMS.add(items);
    }

    /** Reads the creative-tab setting once. */
    static synchronized boolean modTabs() {
        if (modTabs == null) {
            final OgConfig cfg = OgConfig.open(Og.configDir(), "lorvifen.properties",
                    "OG Core settings. Restart the game to apply changes.");
            cfg.section("Creative inventory.");
            modTabs = cfg.bool("modTabs", true,
                    "Each OG mod gets its own creative tab. false: their items go into the vanilla tabs.");
            cfg.save();
        }
        return modTabs;
    }

    // === Item grouping ===

    /** Every creative entry grouped by its OWN owning mod (insertion-ordered like the tab-add order). */
    static Map<String, List<Item>> itemsByMod() {
        final Map<String, List<Item>> byMod = new LinkedHashMap<>();
        for (final Supplier<? extends Iterable<? extends Item>> supplier : TAB_ITEMS) {
            // Suppliers are called again on every grouping, so they may refer to items that are
            // registered later. They must resolve by the time tabs are built.
            for (final Item item : supplier.get()) {
                // Items are grouped by the item's own registry namespace, not by the mod that
                // called addToTab. For example, an ogdeco:lamp added elsewhere still lands in the
                // ogdeco group.
                final String mod = Og.key(item).getNamespace();
                final List<Item> bucket = byMod.computeIfAbsent(mod, m -> new ArrayList<>());
                // An item added to several categories appears only once in its mod's tab.
                if (!bucket.contains(item)) {
                    bucket.add(item);
                }
            }
        }
        return byMod;
    }

    /** Feeds every tabbed entry of one mod into a creative tab. */
    static void fillMod(String mod, Consumer<Item> output) {
        for (final Item item : itemsByMod().getOrDefault(mod, List.of())) {
            output.accept(item);
        }
    }

    /** Representative icon for a mod's tab: the first item it puts in. */
    static ItemStack icon(String mod) {
        List<Item> items = itemsByMod().get(mod);
        // This returns ItemStack.EMPTY for a mod with no items. Buckets from itemsByMod always
        // hold at least one item, so every mod tab gets a real icon.
        return items == null || items.isEmpty() ? ItemStack.EMPTY : new ItemStack(items.get(0));
    }

    // === Mod-tab mode ===

    /** Hands the sink one creative tab per OG namespace. */
    public static void registerModTabs(BiConsumer<Identifier, CreativeModeTab> sink) {
        if (!modTabs()) {
            // Vanilla-tab mode: the entries go into the vanilla categories via fillTab.
            return;
        }

        // One tab is created per namespace that has at least one tabbed item, with id
        // lorvifen:<namespace>, e.g. lorvifen:ogdeco. Calling itemsByMod here already invokes every
        // supplier.
        for (final String mod : itemsByMod().keySet()) {
            sink.accept(Og.id(LorviFen.MODID, mod), CreativeModeTab.builder()
                    .title(Og.literal(Og.modName(mod)))
                    .icon(() -> icon(mod))
                    .displayItems((parameters, output) -> fillMod(mod, output::accept))
                    .build());
        }
    }

    // === Registry bootstrap ===

    /** Passes the sink to every block registrar. */
    public static void registerBlocks(final BiConsumer<Identifier, Block> sink) {
        for (final Consumer<BiConsumer<Identifier, Block>> r : BLOCKS) {
            r.accept(sink);
        }
    }

    /** Passes the sink to every item registrar. */
    public static void registerItems(final BiConsumer<Identifier, Item> sink) {
        for (final Consumer<BiConsumer<Identifier, Item>> r : ITEMS) {
            r.accept(sink);
        }
    }

    /** Passes the sink to every block-entity registrar. */
    public static void registerBlockEntities(final BiConsumer<Identifier, BlockEntityType<?>> sink) {
        for (final Consumer<BiConsumer<Identifier, BlockEntityType<?>>> r : BLOCK_ENTITIES) {
            r.accept(sink);
        }
    }

    // === Vanilla-tab mode ===

    /** Feeds a vanilla tab its share of the tabbed items. */
    public static void fillTab(final Object tabKey, final Consumer<Item> output) {
        // In mod-tab mode, vanilla tabs get nothing, so entries do not show up in both places.
        if (modTabs()) {
            return;
        }
        for (int i = 0; i < TAB_KEYS.size(); i++) {
            // tabKey is compared with equals against a ResourceKey, so any other object never
            // matches. A Tab used in several addToTab calls is fed from all of them, in add order.
            if (key(TAB_KEYS.get(i)).equals(tabKey)) {
                for (final Item item : TAB_ITEMS.get(i).get()) {
                    output.accept(item);
                }
            }
        }
    }

    /** The ResourceKey a vanilla {@link Tab} enum maps to ({@link #fillTab} compares against it). */
    public static ResourceKey<CreativeModeTab> key(final Tab tab) {
        // The switch is exhaustive over Tab, so adding a constant without a case here does not
        // compile.
        return switch (tab) {
            case BUILDING_BLOCKS -> CreativeModeTabs.BUILDING_BLOCKS;
            case COLORED_BLOCKS -> CreativeModeTabs.COLORED_BLOCKS;
            case NATURAL_BLOCKS -> CreativeModeTabs.NATURAL_BLOCKS;
            case FUNCTIONAL_BLOCKS -> CreativeModeTabs.FUNCTIONAL_BLOCKS;
            case REDSTONE_BLOCKS -> CreativeModeTabs.REDSTONE_BLOCKS;
            case TOOLS_AND_UTILITIES -> CreativeModeTabs.TOOLS_AND_UTILITIES;
            case COMBAT -> CreativeModeTabs.COMBAT;
            case FOOD_AND_DRINKS -> CreativeModeTabs.FOOD_AND_DRINKS;
            case INGREDIENTS -> CreativeModeTabs.INGREDIENTS;
            case SPAWN_EGGS -> CreativeModeTabs.SPAWN_EGGS;
        };
    }
}
