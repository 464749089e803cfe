package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Screen (the host game is not served here): a titled screen and its widgets. */
public class Screen {

    private final Component title;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    public Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** The live widget list. */
    public List<AbstractWidget> children() {
        return widgets;
    }
}
