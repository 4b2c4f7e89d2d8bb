// Stand-in for Fabric API's ClientPlayConnectionEvents.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

public interface ClientPlayConnectionEvents {
    Event<Join> JOIN = new Event<>();
    Event<Disconnect> DISCONNECT = new Event<>();

    interface Join {
        /**
         * Fabric API types the sender as PacketSender rather than Object.
         */
        void onPlayReady(ClientPacketListener handler, Object sender, Minecraft client);
    }

    interface Disconnect {
        void onPlayDisconnect(ClientPacketListener handler, Minecraft client);
    }
}
