package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

/** Stand-in for Fabric's ScreenKeyboardEvents (the loader is not served here): key events of one screen. */
public final class ScreenKeyboardEvents {

    private static final Map<Screen, Event<AfterKeyPress>> AFTER_KEY_PRESS = Collections.synchronizedMap(new WeakHashMap<>());

    private ScreenKeyboardEvents() {}

    /** After the screen handled a key press. */
    public static Event<AfterKeyPress> afterKeyPress(Screen screen) {
        return AFTER_KEY_PRESS.computeIfAbsent(screen, s -> new Event<>(listeners -> (openScreen, event) -> {
            for (AfterKeyPress listener : listeners) {
                listener.afterKeyPress(openScreen, event);
            }
        }));
    }

    public interface AfterKeyPress {
        void afterKeyPress(Screen screen, KeyEvent event);
    }
}
