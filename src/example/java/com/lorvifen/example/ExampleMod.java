/*
 * Declares one lamp block with its item, block entity type, key mapping and renderer as static
 * constants, then hands them to OgRegistry, OgClient and OgEvents in declare(), together with
 * hooks that only print what they receive. declare() builds nothing itself: every registration is
 * a lambda or supplier passed on, so the constants must already exist when it runs, and static
 * initialisation ensures they do. Each host calls declare() right after constructing its loader
 * entry point and before posting any event, so every hook is in place when its event arrives.
 */
package com.lorvifen.example;

import java.util.List;

import com.lorvifen.Og;
import com.lorvifen.OgEvents;
import com.lorvifen.OgRegistry;
import com.lorvifen.client.OgClient;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** One small OG mod for the start example: it declares its content through OG Core, and each hook prints what it received. */
public final class ExampleMod {

    public static final String ID = "ogexample";
    /** GLFW's key code of S. */
    public static final int KEY_S = 83;
    public static final Block LAMP = new Block();
    /**
     * The item is built from the same namespace and path that declare() registers the block, item
     * and block entity under; OgTest expects an item built this way to take its description id
     * from that id.
     */
    public static final Item LAMP_ITEM = new Item(Og.itemProperties(Og.id(ID, "lamp")));
    public static final BlockEntityType<BlockEntity> LAMP_ENTITY = new BlockEntityType<>();
    public static final KeyMapping SORT = new KeyMapping("key.ogexample.sort", KEY_S);
    public static final BlockEntityRendererProvider<BlockEntity, BlockEntityRenderState> LAMP_RENDERER =
            new BlockEntityRendererProvider<>() {};

    private ExampleMod() {}

    /** What the mod's constructor does. */
    public static void declare() {
        OgRegistry.blocks(sink -> sink.accept(Og.id(ID, "lamp"), LAMP));
        OgRegistry.items(sink -> sink.accept(Og.id(ID, "lamp"), LAMP_ITEM));
        OgRegistry.blockEntities(sink -> sink.accept(Og.id(ID, "lamp"), LAMP_ENTITY));
        // The lamp item is handed over as a supplier of a list rather than as a ready list.
        OgRegistry.addToTab(OgRegistry.Tab.FUNCTIONAL_BLOCKS, () -> List.of(LAMP_ITEM));
        OgClient.cutout(() -> LAMP);
        OgClient.key(SORT);
        OgClient.blockEntityRenderer(() -> LAMP_ENTITY, LAMP_RENDERER);
        // The add consumer is how a widget reaches the screen; FabricTest expects the Sort button
        // to appear as the screen's first child after init.
        OgClient.screenInit((screen, add) -> {
            print("screen init: " + screen.getTitle().getString() + ", adding a Sort button");
            add.accept(new AbstractWidget(Og.literal("Sort")));
        });
        // The handler receives whether shift was held; the hosts press S with shift, so it should
        // print true.
        OgClient.screenKey(SORT, (screen, shift) -> print("sort key on " + screen.getTitle().getString() + ", shift " + shift));
        OgClient.tick(mc -> print("client tick, destroy stage " + OgClient.destroyStage(mc)));
        OgEvents.levelTick(level -> print("level tick: server level, client side " + Og.isClientSide(level)));
        // The handler tells the lamp from other blocks by the state's block, so a removed state
        // passed in still names the lamp.
        OgEvents.blockBroken((level, player, pos, state) -> print("block broken at " + pos + ": "
                + (state.getBlock() == LAMP ? "the lamp" : "another block")));
        OgEvents.useBlock((player, level, pos, hand) -> {
            // getBlockState is called twice, and the null test keeps the second call from being
            // dereferenced when nothing is at pos.
            boolean lamp = level.getBlockState(pos) != null && level.getBlockState(pos).getBlock() == LAMP;
            print("block used at " + pos + " with " + hand + (lamp ? ": the lamp, consumed" : ": not the lamp"));
            // Returning true claims the click; OgEventsTest shows that handlers registered after
            // one that answers true are not run.
            return lamp;
        });
    }

    /**
     * Prefixes lines with the mod id, so this mod's output can be told apart from the host's
     * "[loader]" lines.
     */
    static void print(String line) {
        System.out.println("[" + ID + "] " + line);
    }
}
