package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** Stand-in for NeoForge's FMLEnvironment (the loader is not served here): the side the launcher started. */
public final class FMLEnvironment {

    private static Dist dist = Dist.DEDICATED_SERVER;

    private FMLEnvironment() {}

    public static Dist getDist() {
        return dist;
    }

    /** The launcher's part: set before any mod loads. */
    public static void setDist(Dist side) {
        dist = side;
    }
}
