package com.lorvifen;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;

/**
 * The API OG Overcrafted, OG Deco and OG Mobs build on: the version-specific parts of Minecraft.
 * It is the only place with knowledge of the concrete Mojang mapping names of the current version.
 *
 * When the Minecraft version changes, adjust ONLY this file. The individual mods do not change.
 */
@SuppressWarnings("null")
public final class Og {

    /** Level event id of the block-break particles and sound. */
    private static final int BREAK_EFFECT = 2001;

    /**
     * Holds static helpers only and is never instantiated.
     */
    private Og() {}

    /** config/ folder of the running instance. */
    public static Path configDir() {
        // This resolves to the running instance's config folder, so each game instance keeps its
        // own settings.
        return FMLPaths.CONFIGDIR.get();
    }

    /** Display name of a loaded mod; the mod id itself if no such mod is loaded. */
    public static String modName(String modid) {
        return ModList.get().getModContainerById(modid).map(container -> container.getModInfo().getDisplayName()).orElse(modid);
    }

    /** True when running on the physical client. */
    public static boolean isClient() {
        // This tests the physical side, so it is also true on the integrated server thread in
        // singleplayer. For the logical side, use isClientSide(Level).
        return FMLEnvironment.getDist() == Dist.CLIENT;
    }

    /** Loader-independent id + namespace syntax. */
    public static Identifier id(String namespace, String path) {
        return Identifier.fromNamespaceAndPath(namespace, path);
    }

    public static MutableComponent tr(String key, Object... args) {
        // The args fill the placeholders of the translation string in order.
        return Component.translatable(key, args);
    }

    public static MutableComponent literal(String text) {
        return Component.literal(text);
    }

    /** Registry key of a block, e.g. "minecraft:stone". */
    public static Identifier key(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block);
    }

    /** Registry id of an item, e.g. "minecraft:stick". */
    public static Identifier key(Item item) {
        return BuiltInRegistries.ITEM.getKey(item);
    }

    /** True on the client, false on the (integrated) server thread. */
    public static boolean isClientSide(Level level) {
        return level.isClientSide();
    }

    /** Level of an entity, via the version-stable method level(). */
    public static Level level(Entity entity) {
        return entity.level();
    }

    /** ServerLevel of a server player. */
    public static ServerLevel serverLevel(ServerPlayer player) {
        // ServerPlayer.level() already returns a ServerLevel, so no cast is needed.
        return player.level();
    }

    public static Inventory inventory(Player player) {
        return player.getInventory();
    }

    public static boolean creative(Player player) {
        // This reads the instabuild ability flag rather than the game type, so any player holding
        // that ability counts as creative.
        return player.getAbilities().instabuild;
    }

    /** Message in the action bar / over the hotbar. */
    public static void actionBar(Player player, Component message) {
        player.sendOverlayMessage(message);
    }

    /** Interaction was handled (client-side visuals, server sync follows). */
    public static InteractionResult success(Level level) {
        return InteractionResult.SUCCESS;
    }

    // == Item ===

    /** Whether two stacks are the same item with the same data. */
    public static boolean sameKind(ItemStack a, ItemStack b) {
        return ItemStack.isSameItemSameComponents(a, b);
    }

    /** Puts a stack back into the inventory; if the inventory is full, it drops at the player. */
    public static void giveBack(Player player, ItemStack stack) {
        player.getInventory().placeItemBackInInventory(stack, Prediction.SERVER_ONLY);
    }

    /** Minimum build height of the level (e.g. -64), for generic vertical scans. */
    public static int minY(Level level) {
        return level.getMinY();
    }

    /** Maximum build height of the level, for generic vertical scans. */
    public static int maxY(Level level) {
        return level.getMaxY();
    }

    // == Item / Block definition ===

    /**
     * Item.Properties with identity set, as required at construction time.
     */
    public static Item.Properties itemProperties(Identifier id) {
        Item.Properties props = new Item.Properties();
        // The id has to be on the properties before the Item is constructed. Constructing an Item
        // from properties without an id fails.
        props.setId(ResourceKey.create(Registries.ITEM, id));
        return props;
    }

    // == Block breaking ===

    /**
     * Server-side "break this block" as the player: runs the player's block-destroy flow
     * and reports whether the block was broken.
     */
    public static boolean destroyBlock(ServerPlayer player, BlockPos pos) {
        // The break goes through the player's game mode instead of removing the block directly, so
        // that player's mode and break rules decide the result. Callers must handle false.
        return player.gameMode.destroyBlock(pos);
    }

    /** Sends the block-break particles and sound of {@code state} at {@code pos} to the player. */
    public static void sendBreakEffect(ServerPlayer player, BlockPos pos, BlockState state) {
        // Block.getId(state) packs the exact block state into the event data, so the client shows
        // the particles and sound of that state. false marks it as a non-global event. The packet
        // goes only to this player's connection.
        player.connection.send(new ClientboundLevelEventPacket(BREAK_EFFECT, pos, Block.getId(state), false));
    }
}
