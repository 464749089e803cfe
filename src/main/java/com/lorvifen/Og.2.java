package com.lorvifen;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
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
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Thin wrappers around the Minecraft and Fabric calls used by OG mods, so the mod
 * code goes through one place instead of calling those APIs directly.
 */
public final class Og {
    /** Level event id of the block break animation. */
    private static final int BREAK_EFFECT = 2001;

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Og() {}

    /** The Minecraft instance's config directory (config/). */
    public static Path configDir() { return FabricLoader.getInstance().getConfigDir(); }

    /** The display name of an installed mod; falls back to the id. */
    public static String modName(String modid) {
        // A mod id that is not loaded yields the id itself, so the result is never empty because
        // of a missing mod.
        return FabricLoader.getInstance().getModContainer(modid)
            .map(c -> c.getMetadata().getName()).orElse(modid);
    }

    /** Whether this is running in the client environment. */
    public static boolean isClient() { return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT; }

    public static Identifier id(String namespace, String path) { return Identifier.fromNamespaceAndPath(namespace, path); }

    /** Translatable component with the given arguments. */
    public static MutableComponent tr(String key, Object... args) {
        return Component.translatable(key, args);
    }

    public static MutableComponent literal(String text) {
        return Component.literal(text);
    }

    public static Identifier key(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block);
    }

    public static Identifier key(Item item) {
        return BuiltInRegistries.ITEM.getKey(item);
    }

    public static boolean isClientSide(Level level) { return level.isClientSide(); }

    public static Level level(Entity entity) { return entity.level(); }

    public static ServerLevel serverLevel(ServerPlayer player) { return player.level(); }

    public static Inventory inventory(Player player) { return player.getInventory(); }

    /**
     * Reads the instabuild ability flag rather than the game mode, so any player who has that flag
     * counts as creative.
     */
    public static boolean creative(Player player) { return player.getAbilities().instabuild; }

    public static void actionBar(Player player, Component text) {
        // Shown in the overlay above the hotbar rather than in chat.
        player.sendOverlayMessage(text);
    }

    /** The success result of an interaction. */
    public static InteractionResult success(Level level) { return InteractionResult.SUCCESS; }

    /** Whether two stacks are the same item with the same components. */
    public static boolean sameKind(ItemStack stack, ItemStack other) {
        return ItemStack.isSameItemSameComponents(stack, other);
    }

    /** Hands a stack to the player, dropping it on the ground if the inventory is full. */
    public static void giveBack(Player player, ItemStack stack) { player.getInventory().placeItemBackInInventory(stack); }

    /** Lowest/highest buildable Y of a level. */
    public static int minY(Level level) { return level.getMinY(); }
    public static int maxY(Level level) { return level.getMaxY(); }

    /** Item properties that already carry their registry id. */
    public static Item.Properties itemProperties(Identifier id) {
        var props = new Item.Properties();
        // The registry id is fixed here before any Item is built from these properties. Register
        // the item under this same id so the two agree.
        props.setId(ResourceKey.create(Registries.ITEM, id));
        return props;
    }

    /** Server-side block breaking by a player. */
    public static boolean destroyBlock(ServerPlayer player, BlockPos pos) {
        // Breaking goes through the player's game mode, so the normal break rules and events
        // apply. False means the block was not broken.
        return player.gameMode.destroyBlock(pos);
    }

    /** The client-side break animation played at a position (level event 2001). */
    public static void sendBreakEffect(ServerPlayer player, BlockPos pos, BlockState state) {
        // Sent to this player only, not broadcast. Block.getId encodes the whole state so the
        // particles match it. The false flag makes the event non-global.
        player.connection.send(new ClientboundLevelEventPacket(BREAK_EFFECT, pos,
            Block.getId(state), false));
    }
}
