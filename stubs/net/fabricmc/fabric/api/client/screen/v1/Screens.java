package net.fabricmc.fabric.api.client.screen.v1;

import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

/** Stand-in for Fabric's Screens (the loader is not served here). */
public final class Screens {

    private Screens() {}

    /** The screen's live widget list. */
    public static List<AbstractWidget> getWidgets(Screen screen) {
        return screen.children();
    }
}
