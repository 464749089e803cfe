package net.neoforged.fml.loading;

import java.nio.file.Path;

/** Stand-in for NeoForge's FMLPaths (the loader is not served here): folders under the game directory. */
public enum FMLPaths {
    CONFIGDIR("config");

    /** The game directory; the working directory until the launcher sets it. */
    private static Path gameDir = Path.of("").toAbsolutePath();

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    /** The launcher's part: the game directory this instance runs in. */
    public static void loadAbsolutePaths(Path gameDirectory) {
        gameDir = gameDirectory.toAbsolutePath();
    }

    public Path get() {
        return gameDir.resolve(relative);
    }
}
