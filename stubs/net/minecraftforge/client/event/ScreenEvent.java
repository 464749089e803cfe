package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;

/** Stand-in for Forge's ScreenEvent (the loader is not served here). */
public abstract class ScreenEvent {

    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public abstract static class Init extends ScreenEvent {

        protected Init(Screen screen) {
            super(screen);
        }

        /** After the screen's own init. */
        public static final class Post extends Init {

            public static final EventBus<Post> BUS = new EventBus<>();

            public Post(Screen screen) {
                super(screen);
            }

            /**
             * In this stub the widget only joins the screen's children, so it takes input but is
             * not drawn; Forge also adds it to the screen's renderables.
             */
            public void addListener(AbstractWidget widget) {
                getScreen().children().add(widget);
            }
        }
    }

    public abstract static class KeyPressed extends ScreenEvent {

        private final KeyEvent info;

        protected KeyPressed(Screen screen, KeyEvent info) {
            super(screen);
            this.info = info;
        }

        public KeyEvent getInfo() {
            return info;
        }

        /** After the screen handled the key. */
        public static final class Post extends KeyPressed {

            public static final EventBus<Post> BUS = new EventBus<>();

            public Post(Screen screen, KeyEvent info) {
                super(screen, info);
            }
        }
    }
}
