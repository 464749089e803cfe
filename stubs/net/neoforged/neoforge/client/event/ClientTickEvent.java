package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's ClientTickEvent (the loader is not served here). */
public abstract class ClientTickEvent extends Event {

    /** After the client's own tick. */
    public static class Post extends ClientTickEvent {
    }
}
