package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

/** Stand-in for Fabric's KeyMappingHelper (the loader is not served here): puts a mapping in the controls screen. */
public final class KeyMappingHelper {

    private KeyMappingHelper() {}

    public static KeyMapping registerKeyMapping(KeyMapping key) {
        // No duplicate check here; Fabric throws on one.
        Minecraft.getInstance().options.keyMappings.add(key);
        return key;
    }
}
