package net.minecraft.server.level;

import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's ServerLevel (the host game is not served here). */
public class ServerLevel extends Level {

    public ServerLevel(int minY, int maxY) {
        super(false, minY, maxY);
    }
}
