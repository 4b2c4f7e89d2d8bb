// Stand-in for Fabric API's ClientPlayNetworking: payloads go to the server as bytes and come back as bytes, decoded before the receiver runs.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(
            CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    /** True only while connected to a server that registered the type. */
    public static boolean canSend(CustomPacketPayload.Type<?> type) {
        var connection = Minecraft.getInstance().getConnection();
        return connection != null && connection.serverChannels.contains(type.id());
    }

    public static void send(CustomPacketPayload payload) {
        Minecraft.getInstance().getConnection().server.accept(PayloadTypeRegistry.serverboundPlay().encode(payload));
    }

    /** The types this client receives, as the server sees them. */
    public static Set<Identifier> channels() {
        return RECEIVERS.keySet();
    }

    /** Bytes from the server: decoded, then handed to the type's receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(byte[] bytes) {
        var payload = PayloadTypeRegistry.clientboundPlay().decode(bytes);
        var handler = (PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(payload.type().id());
        if (handler != null) handler.receive(payload, new Context(Minecraft.getInstance()));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client) {
    }
}
