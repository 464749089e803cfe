package net.minecraft.network.protocol;

/** Stand-in for Minecraft's Packet (the host game is not served here): something sent over a connection. */
public interface Packet {
}
