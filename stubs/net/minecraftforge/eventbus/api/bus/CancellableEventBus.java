package net.minecraftforge.eventbus.api.bus;

import java.util.function.Predicate;

/** Stand-in for Forge's CancellableEventBus (the loader is not served here): a listener answering true cancels the event. */
public class CancellableEventBus<T> extends EventBus<T> {

    public void addListener(Predicate<T> listener) {
        add((byte) 0, listener);
    }
}
