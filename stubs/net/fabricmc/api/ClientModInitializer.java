package net.fabricmc.api;

/** Stand-in for Fabric's ClientModInitializer (the loader is not served here): a mod's client entry point, run after every main one. */
public interface ClientModInitializer {
    void onInitializeClient();
}
