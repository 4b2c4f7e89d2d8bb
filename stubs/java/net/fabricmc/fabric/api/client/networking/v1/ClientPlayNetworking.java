// Stand-in for Fabric API's ClientPlayNetworking: payloads cross as bytes, decoded before the receiver runs.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<CustomPacketPayload>> RECEIVERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), (PlayPayloadHandler<CustomPacketPayload>) handler) == null;
    }

    /** True only while connected to a server that registered the type. */
    public static boolean canSend(CustomPacketPayload.Type<?> type) {
        var connection = Minecraft.getInstance().getConnection();
        return connection != null && connection.serverChannels().contains(type.id());
    }

    public static void send(CustomPacketPayload payload) {
        // With no connection this stub throws NullPointerException, while Fabric API's send throws
        // IllegalStateException.
        Minecraft.getInstance().getConnection().server().accept(PayloadTypeRegistry.serverboundPlay().encode(payload));
    }

    /** The types this client receives. */
    public static Set<Identifier> channels() { return RECEIVERS.keySet(); }

    /** Bytes from the server, decoded and handed to their type's receiver. */
    public static void receive(byte[] bytes) {
        var payload = PayloadTypeRegistry.clientboundPlay().decode(bytes);
        RECEIVERS.get(payload.type().id()).receive(payload, new Context(Minecraft.getInstance()));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client) {}
}
