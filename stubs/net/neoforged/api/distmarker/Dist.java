package net.neoforged.api.distmarker;

/** Stand-in for NeoForge's Dist (the loader is not served here): the physical side. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
