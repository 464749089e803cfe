package net.minecraftforge.eventbus.api.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Predicate;

/** Stand-in for Forge's EventBus (the loader is not served here): listeners of one event type, by priority. */
public class EventBus<T> {

    private record Listener<T>(byte priority, Predicate<T> body) {}

    private final List<Listener<T>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Returns nothing, unlike Forge's EventBus, which returns the EventListener that
     * removeListener takes.
     */
    public void addListener(Consumer<T> listener) {
        addListener((byte) 0, listener);
    }

    public void addListener(byte priority, Consumer<T> listener) {
        add(priority, event -> {
            listener.accept(event);
            return false;
        });
    }

    /** Higher priorities run first; equal ones in the order they were added. A body answering true cancels. */
    protected void add(byte priority, Predicate<T> body) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority() >= priority) {
            i++;
        }
        listeners.add(i, new Listener<>(priority, body));
    }

    /** The host's part: delivers the event; true when a listener cancelled it, which the rest then miss. */
    public boolean post(T event) {
        for (Listener<T> listener : listeners) {
            if (listener.body().test(event)) {
                return true;
            }
        }
        return false;
    }
}
