package net.minecraft.client.multiplayer;

/** Stand-in for Minecraft's MultiPlayerGameMode (the host game is not served here): the local player's block breaking. */
public class MultiPlayerGameMode {

    /** Progress of the block being broken, 0 to 1. */
    public float destroyProgress;

    /** 0 to 9 while a block is being broken, -1 otherwise. */
    public int getDestroyStage() {
        return destroyProgress > 0 ? (int) (destroyProgress * 10) : -1;
    }
}
