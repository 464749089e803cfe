package net.minecraftforge.event;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.bus.EventBus;

/** Stand-in for Forge's BuildCreativeModeTabContentsEvent (the loader is not served here): one tab's contents being built. */
public class BuildCreativeModeTabContentsEvent {

    public static final EventBus<BuildCreativeModeTabContentsEvent> BUS = new EventBus<>();

    private final ResourceKey<CreativeModeTab> tabKey;
    private final Consumer<Item> entries;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, Consumer<Item> entries) {
        this.tabKey = tabKey;
        this.entries = entries;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    /**
     * This stub takes only an Item; Forge's event is a creative tab output that also accepts item
     * stacks.
     */
    public void accept(Item item) {
        entries.accept(item);
    }
}
