package com.lorvifen;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

/**
 * Shared base for all OG Minecraft mods (OG Overcrafted, OG Deco, OG Mobs). Contains the common
 * version-specific logic and a deliberately small set of helpers — not a framework.
 */
public final class LorviFen {

    public static final String MODID = "lorvifen";
    /**
     * This is the shared logger. OgConfig reports read and write failures through it.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    private LorviFen() {
    }

    /** Emits a load line. */
    public static void init() {
        LOGGER.info("OG Core: loaded");
    }
}
