package com.lorvifen;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
 * Thin wrappers around loader and game calls, so the OG mods reach them
 * through one class.
 */
public final class Og {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Og() {
    }

    /** The shared config folder. */
    public static Path configDir() {
        return FMLPaths.CONFIGDIR.get();
    }

    /** The display name an installed mod declares, or the mod id itself if it is not installed. */
    public static String modName(String modid) {
        // Creative tab titles in OgRegistry come from here, so a mod that is not loaded still gets
        // a readable title.
        return ModList.get().getModContainerById(modid)
                .map(mod -> mod.getModInfo().getDisplayName())
                .orElse(modid);
    }

    /** True only on a client with a GUI; false on dedicated servers. */
    public static boolean isClient() {
        return FMLEnvironment.dist == Dist.CLIENT;
    }

    public static ResourceLocation id(String namespace, String path) {
        // Throws if either part has characters not allowed in a resource location, such as upper
        // case.
        return ResourceLocation.fromNamespaceAndPath(namespace, path);
    }

    public static MutableComponent tr(String key, Object... args) {
        // The args fill the placeholders of the translated text, in order.
        return Component.translatable(key, args);
    }

    public static MutableComponent literal(String text) {
        return Component.literal(text);
    }

    public static ResourceLocation key(Block block) {
        // The block and item registries have a default entry, so an unregistered block or item
        // yields the default key rather than null.
        return BuiltInRegistries.BLOCK.getKey(block);
    }

    public static ResourceLocation key(Item item) {
        return BuiltInRegistries.ITEM.getKey(item);
    }

    public static boolean isClientSide(Level level) {
        // True on the client copy of a world; state changes belong on the side where this is
        // false.
        return level.isClientSide;
    }

    /** The entity's level. */
    public static Level level(Entity entity) {
        return entity.level();
    }

    /** The player's ServerLevel. */
    public static ServerLevel serverLevel(ServerPlayer player) {
        return player.serverLevel();
    }

    public static Inventory inventory(Player player) {
        return player.getInventory();
    }

    /** True when the player can build instantly, i.e. is in creative mode. */
    public static boolean creative(Player player) {
        return player.getAbilities().instabuild;
    }

    public static void actionBar(Player player, Component message) {
        // The true flag shows the message above the hotbar instead of in chat.
        player.displayClientMessage(message, true);
    }

    /** The interaction result that ends an item use; the level is not consulted. */
    public static InteractionResult success(Level level) {
        return InteractionResult.SUCCESS;
    }

    /** True for the same item with the same components. Count does not matter. */
    public static boolean sameKind(ItemStack a, ItemStack b) {
        return ItemStack.isSameItemSameComponents(a, b);
    }

    /** Returns the stack to the player's inventory. */
    public static void giveBack(Player player, ItemStack stack) {
        // Whatever does not fit is dropped at the player rather than lost.
        player.getInventory().placeItemBackInInventory(stack);
    }

    /** The lowest and highest buildable heights. */
    public static int minY(Level level) {
        // In the default overworld these are -64 and 319.
        return level.getMinY();
    }

    public static int maxY(Level level) {
        return level.getMaxY();
    }

    /** Item properties carrying the item's registry id. */
    public static Item.Properties itemProperties(ResourceLocation id) {
        Item.Properties props = new Item.Properties();
        // The id must be set before an Item is built from these properties, and it should match
        // the name the item is registered under.
        props.setId(ResourceKey.create(Registries.ITEM, id));
        return props;
    }

    /** The server break routine, the same call as a hand break. */
    public static boolean destroyBlock(ServerPlayer player, BlockPos pos) {
        // Goes through the player's game mode, so drops, tool wear and the loader's break event
        // follow as for a hand break; false when nothing was broken.
        return player.gameMode.destroyBlock(pos);
    }

    /** Level event id for the block-break sound and particles. */
    private static final int BREAK_EFFECT = 2001;

    /** Sends the block-break sound and particles for the given state to this player only. */
    public static void sendBreakEffect(ServerPlayer player, BlockPos pos, BlockState state) {
        // Goes to this player's connection only, not to nearby players; the state id lets the
        // client pick the matching sound and particle texture.
        player.connection.send(new ClientboundLevelEventPacket(BREAK_EFFECT, pos, Block.getId(state), false));
    }
}
