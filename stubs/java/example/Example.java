// The loader's and the game's part, played on the stand-ins: an integrated server, the local client of player A,
// and player B elsewhere, whose client's bytes are written here with the mod's codec.
package example;

import com.garmetec.gearvisibility.VisibilityPayloads.Appearance;
import com.garmetec.gearvisibility.VisibilityPayloads.ShieldSync;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class Example {
    public static final MinecraftServer SERVER = new MinecraftServer();

    static {
        // The game starts: the loader runs the mod's entrypoints once.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /** This client's own player joins the integrated server. */
    public static ServerPlayer local(UUID id) {
        var player = new ServerPlayer(SERVER, id);
        SERVER.connect(player, ClientPlayNetworking.channels(), ClientPlayNetworking::receive);
        Minecraft.getInstance().connect(new LocalPlayer(id),
                new ClientPacketListener(ServerPlayNetworking.channels(), bytes -> ServerPlayNetworking.receive(player, bytes)));
        return player;
    }

    /** A player whose client has the mod joins; the bytes the server sends it land in inbox. */
    public static ServerPlayer remote(List<byte[]> inbox) {
        var player = new ServerPlayer(SERVER, UUID.randomUUID());
        SERVER.connect(player, Set.of(Appearance.TYPE.id(), ShieldSync.TYPE.id()), inbox::add);
        return player;
    }
}
