package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

/** Stand-in for Forge's RegisterEvent (the loader is not served here): posted once per registry on the mod buses. */
public class RegisterEvent {

    private final ResourceKey<?> registryKey;
    private final Registry<?> registry;

    public <T> RegisterEvent(ResourceKey<? extends Registry<T>> registryKey, Registry<T> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    public static EventBus<RegisterEvent> getBus(BusGroup modBusGroup) {
        return modBusGroup.busFor(RegisterEvent.class);
    }

    /** Runs the consumer only when this event is for that registry. */
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Consumer<RegisterHelper<T>> consumer) {
        if (this.registryKey.equals(registryKey)) {
            consumer.accept(((Registry<T>) registry)::register);
        }
    }

    public interface RegisterHelper<T> {
        void register(Identifier id, T value);
    }
}
