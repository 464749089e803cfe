package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's FMLClientSetupEvent (the loader is not served here): posted once registration is done. */
public class FMLClientSetupEvent extends Event {
}
