package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.bus.EventBus;

/** Stand-in for Forge's TickEvent (the loader is not served here). */
public final class TickEvent {

    private TickEvent() {}

    public static final class LevelTickEvent {

        private LevelTickEvent() {}

        /** After the level's own tick. */
        public record Post(Level level) {
            public static final EventBus<Post> BUS = new EventBus<>();
        }
    }

    public static final class ClientTickEvent {

        private ClientTickEvent() {}

        /** After the client's own tick. */
        public record Post() {
            public static final EventBus<Post> BUS = new EventBus<>();
        }
    }
}
