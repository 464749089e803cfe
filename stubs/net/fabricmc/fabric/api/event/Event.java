package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/** Stand-in for Fabric's Event (the loader is not served here): listeners and the one callback that runs them. */
public final class Event<T> {

    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    /** invokerFactory builds the callback over the live listener list, so later listeners take part too. */
    public Event(Function<List<T>, T> invokerFactory) {
        invoker = invokerFactory.apply(listeners);
    }

    /**
     * Fabric also registers listeners under phases; this stub keeps one unphased list.
     */
    public void register(T listener) {
        listeners.add(listener);
    }

    /** The host's part: what it calls to fire the event. */
    public T invoker() {
        return invoker;
    }
}
