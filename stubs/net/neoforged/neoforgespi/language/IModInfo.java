package net.neoforged.neoforgespi.language;

/** Stand-in for NeoForge's IModInfo (the loader is not served here): what a mod's manifest declares. */
public interface IModInfo {
    String getDisplayName();
}
