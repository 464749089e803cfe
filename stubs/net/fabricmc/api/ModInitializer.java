package net.fabricmc.api;

/** Stand-in for Fabric's ModInitializer (the loader is not served here): a mod's main entry point. */
public interface ModInitializer {
    void onInitialize();
}
