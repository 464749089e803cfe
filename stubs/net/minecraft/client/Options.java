package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Options (the host game is not served here): the key mappings the controls screen lists. */
public class Options {

    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
