package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

/** Stand-in for Minecraft's ServerGamePacketListenerImpl (the host game is not served here): keeps what is sent to its player. */
public class ServerGamePacketListenerImpl {

    public final List<Packet> sent = new ArrayList<>();

    public void send(Packet packet) {
        sent.add(packet);
    }
}
