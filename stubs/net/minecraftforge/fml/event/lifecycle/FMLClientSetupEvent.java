package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

/** Stand-in for Forge's FMLClientSetupEvent (the loader is not served here): posted once registration is done. */
public class FMLClientSetupEvent {

    public static EventBus<FMLClientSetupEvent> getBus(BusGroup modBusGroup) {
        return modBusGroup.busFor(FMLClientSetupEvent.class);
    }
}
