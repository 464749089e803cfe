package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's RegisterKeyMappingsEvent (the loader is not served here): fills the controls screen. */
public class RegisterKeyMappingsEvent extends Event {

    public void register(KeyMapping key) {
        Minecraft.getInstance().options.keyMappings.add(key);
    }
}
