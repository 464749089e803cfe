/*
 * Checks the results expected from Og calls: mod names and the config directory from the loader,
 * an action-bar message, the player's level, destroying one block twice, giving items back to a
 * full inventory, a break effect sent to one player, and the description id of an item built from
 * item properties. Each test gets a fresh level and player.
 */
package com.lorvifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OgTest {

    /**
     * These are instance fields, so JUnit's default per-method instance gives every test its own
     * level and player.
     */
    private final ServerLevel level = new ServerLevel(-64, 319);
    private final ServerPlayer player = new ServerPlayer(level);
    private final BlockPos pos = new BlockPos(3, 70, -2);

    @Test
    void versionLayerReachesTheGameAndLoader(@TempDir Path gameDir) {
        FMLPaths.loadAbsolutePaths(gameDir);
        ModList.get().addMod(new ModContainer("ogmobs", () -> "OG Mobs"));
        assertEquals("OG Mobs", Og.modName("ogmobs"));
        // An id that is not in the mod list is expected back unchanged.
        assertEquals("ogother", Og.modName("ogother"));
        assertEquals(gameDir.resolve("config"), Og.configDir());
        Og.actionBar(player, Og.tr("message.ogmobs.tamed"));
        assertEquals("message.ogmobs.tamed", player.overlayMessage.getString());
        assertEquals(level, Og.serverLevel(player));
        level.setBlock(pos, new Block().defaultBlockState());
        assertTrue(Og.destroyBlock(player, pos));
        // The block is gone after the first call, so the second is expected to answer false.
        assertFalse(Og.destroyBlock(player, pos));
    }

    @Test
    void giveBackTopsUpThenFillsThenDropsTheRest() {
        Item arrow = new Item(Og.itemProperties(Og.id("ogmobs", "arrow")));
        Item stone = new Item(Og.itemProperties(Og.id("ogmobs", "stone")));
        // All 36 slots are filled with full stacks of stone, so only slot 7, set next, has any
        // room.
        for (int slot = 0; slot < 36; slot++) {
            player.getInventory().setItem(slot, new ItemStack(stone, 64));
        }
        player.getInventory().setItem(7, new ItemStack(arrow, 60));
        // Traced: slot 7 holds 60 arrows, so 4 of the 10 top it up to 64, no slot is free, and the
        // other 6 are dropped as one stack.
        Og.giveBack(player, new ItemStack(arrow, 10));
        assertEquals(64, player.getInventory().getItem(7).getCount());
        assertEquals(1, player.dropped.size());
        assertTrue(Og.sameKind(new ItemStack(arrow), player.dropped.get(0)));
        assertEquals(6, player.dropped.get(0).getCount());
    }

    @Test
    void breakEffectGoesToThatPlayerOnlyWithTheStatesNumber() {
        ServerPlayer other = new ServerPlayer(level);
        // A block is created and discarded first, so the tested state does not come from the first
        // Block made, and the packet is compared with Block.getId rather than a fixed number.
        new Block();
        BlockState state = new Block().defaultBlockState();
        Og.sendBreakEffect(player, pos, state);
        assertEquals(List.of(new ClientboundLevelEventPacket(2001, pos, Block.getId(state), false)), player.connection.sent);
        // The second player must receive nothing, which shows the packet goes only to the player
        // named in the call.
        assertEquals(List.of(), other.connection.sent);
    }

    @Test
    void anItemBuiltFromItemPropertiesCarriesItsId() {
        assertEquals("item.ogmobs.saddle", new Item(Og.itemProperties(Og.id("ogmobs", "saddle"))).getDescriptionId());
    }
}
