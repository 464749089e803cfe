package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's Item (the host game is not served here): built from properties that carry its id. */
public class Item {

    private final String descriptionId;

    public Item(Properties properties) {
        ResourceKey<Item> id = Objects.requireNonNull(properties.id, "Item id not set");
        descriptionId = "item." + id.location().getNamespace() + "." + id.location().getPath();
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public int getDefaultMaxStackSize() {
        return 64;
    }

    public static class Properties {

        private ResourceKey<Item> id;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
