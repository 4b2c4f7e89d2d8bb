// Stand-in for Fabric API's ServerPlayNetworking: payloads cross as bytes, decoded before the receiver runs.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<CustomPacketPayload>> RECEIVERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), (PlayPayloadHandler<CustomPacketPayload>) handler) == null;
    }

    /** True only while the player's client has registered the type. */
    public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
        return player.connection != null && player.connection.clientChannels.contains(type.id());
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        player.connection.client.accept(PayloadTypeRegistry.clientboundPlay().encode(payload));
    }

    /** The types this server receives. */
    public static Set<Identifier> channels() { return RECEIVERS.keySet(); }

    /** Bytes from the player's client, decoded and handed to their type's receiver. */
    public static void receive(ServerPlayer player, byte[] bytes) {
        var payload = PayloadTypeRegistry.serverboundPlay().decode(bytes);
        // The receiver runs at once on the calling thread, unlike Fabric API, which runs play
        // payload handlers on the server thread.
        RECEIVERS.get(payload.type().id()).receive(payload, new Context(player.server, player));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, ServerPlayer player) {}
}
