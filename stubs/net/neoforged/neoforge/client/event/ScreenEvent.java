package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's ScreenEvent (the loader is not served here). */
public abstract class ScreenEvent extends Event {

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
        public static class Post extends Init {

            public Post(Screen screen) {
                super(screen);
            }

            public void addListener(AbstractWidget widget) {
                // Only puts the widget in the screen's children, so it gets input but is never
                // drawn; NeoForge also adds it to renderables and narratables.
                getScreen().children().add(widget);
            }
        }
    }

    public abstract static class KeyPressed extends ScreenEvent {

        private final KeyEvent keyEvent;

        protected KeyPressed(Screen screen, KeyEvent keyEvent) {
            super(screen);
            this.keyEvent = keyEvent;
        }

        public KeyEvent getKeyEvent() {
            return keyEvent;
        }

        /** After the screen handled the key. */
        public static class Post extends KeyPressed {

            public Post(Screen screen, KeyEvent keyEvent) {
                super(screen, keyEvent);
            }
        }
    }
}
