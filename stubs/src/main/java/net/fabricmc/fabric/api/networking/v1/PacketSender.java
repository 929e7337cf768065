// Stand-in for Fabric API's PacketSender; the host has no replies to send.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
