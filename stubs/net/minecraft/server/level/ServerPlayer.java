package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's ServerPlayer (the host game is not served here). */
public class ServerPlayer extends Player {

    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    /**
     * Made at once here; the game sets it when the player connects.
     */
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }
}
