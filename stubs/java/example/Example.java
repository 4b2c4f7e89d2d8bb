// The loader's and the game's part, played on the stand-ins: an integrated server, the local client of player A,
// and player B elsewhere, whose client's bytes are written here with the mod's codec. main prints each step.
package example;

import static org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_RIGHT;

import com.garmetec.gearvisibility.VisibilityPayloads.Appearance;
import com.garmetec.gearvisibility.VisibilityPayloads.Preferences;
import com.garmetec.gearvisibility.VisibilityPayloads.ShieldSync;
import com.garmetec.gearvisibility.VisibilitySlots;
import com.garmetec.gearvisibility.client.GearVisibilityClient;
import com.garmetec.gearvisibility.client.api.GearVisibilityApi;
import com.garmetec.gearvisibility.client.compat.AccessoriesCompat;
import com.garmetec.gearvisibility.client.compat.TrinketsCompat;
import com.warwa.elytraslot.client.EquippedElytraRender;

import eu.pb4.trinkets.api.SlotType;
import eu.pb4.trinkets.api.TrinketInventory;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.client.TrinketRenderLayer;
import eu.pb4.trinkets.api.client.TrinketRendererRegistry;
import eu.pb4.trinkets.impl.slots.TrinketSlot;

import io.wispforest.accessories.api.AccessoriesContainer;
import io.wispforest.accessories.api.client.AccessoryRenderState;
import io.wispforest.accessories.api.menu.AccessoriesBasedSlot;
import io.wispforest.accessories.api.slot.SlotPath;
import io.wispforest.accessories.client.AccessoriesRenderLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.WingsLayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.gamerules.GameRule;

import potionbandolier.client.BandolierLayer;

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
        // Fixed here to the two clientbound payload types; in the game Fabric API learns B's
        // channels from what its client registers.
        SERVER.connect(player, Set.of(Appearance.TYPE.id(), ShieldSync.TYPE.id()), inbox::add);
        return player;
    }

    public static void main(String[] args) {
        var inboxB = new ArrayList<byte[]>();
        var a = local(UUID.randomUUID());
        var b = remote(inboxB);
        // Started by hand here, both ways; the game's server starts tracking when players come
        // within range.
        SERVER.startTracking(a, b);
        SERVER.startTracking(b, a);
        var playerA = Minecraft.getInstance().player;
        System.out.println("A and B joined; B was sent " + received(inboxB));

        // A's inventory: armor, the off-hand shield, a Trinkets and an Accessories slot, and a resolver's slot.
        var worn = playerA.getInventory();
        worn.setItem(39, new ItemStack(Items.DIAMOND_HELMET));
        worn.setItem(38, new ItemStack(Items.ELYTRA));
        worn.setItem(Inventory.SLOT_OFFHAND, new ItemStack(Items.SHIELD));
        worn.setItem(0, new ItemStack(Items.DIAMOND_BOOTS));
        var necklace = new TrinketSlotAccess(new SlotType("chest", "necklace"), 0, new TrinketInventory(1));
        var pendant = new Item(Identifier.fromNamespaceAndPath("example", "pendant"), Map.of(), Set.of());
        necklace.inventory().setItem(0, new ItemStack(pendant));
        TrinketRendererRegistry.registerRenderer(pendant);
        var rings = new AccessoriesContainer("ring", 1);
        rings.accessories.setItem(0, new ItemStack(pendant));
        var slots = playerA.inventoryMenu.slots;
        slots.add(new TrinketSlot(necklace, playerA, false, 77, 8));
        slots.add(new AccessoriesBasedSlot(playerA, rings, new io.wispforest.accessories.api.slot.SlotType("ring"), false, 0, 77, 26));
        GearVisibilityApi.registerSlots((screen, slot, player) -> slot.container == player.getInventory() && slot.getContainerSlot() == 0
                ? new GearVisibilityApi.SlotControl(Identifier.fromNamespaceAndPath("example", "spare_boots"), Component.literal("Spare boots")) : null);
        var screen = new InventoryScreen(playerA);
        // {77, 8} and {77, 26} are where the necklace and ring slots were added above.
        int[][] places = {{8, 8}, {8, 26}, {77, 62}, {77, 8}, {77, 26}, {8, 142}};
        for (int[] place : places) {
            // One pixel inside each slot's corner, past an offset of 100, 50: {8, 8} gives 109,
            // 59.
            int x = 100 + place[0] + 1, y = 50 + place[1] + 1;
            var hover = new GuiGraphics();
            screen.render(hover, x, y, 0);
            System.out.println("hover " + hover.drawn.stream().filter(line -> line.startsWith("tooltip")).toList());
            screen.mouseClicked(new MouseButtonEvent(x, y, GLFW_MOUSE_BUTTON_RIGHT), false);
            screen.mouseReleased(new MouseButtonEvent(x, y, GLFW_MOUSE_BUTTON_RIGHT));
            System.out.println("right-click: A hides " + GearVisibilityClient.hiddenSlots(a.getUUID()));
        }
        System.out.println("the server relayed to B: " + received(inboxB).get(inboxB.size() - 1));

        // B's client hides its helmet, wings and gear from the optional mods.
        var gear = Set.of(VisibilitySlots.HEAD, VisibilitySlots.ELYTRA, TrinketsCompat.key(necklace), VisibilitySlots.BANDOLIER,
                AccessoriesCompat.key("ring", 0), VisibilitySlots.ELYTRA_SLOT, VisibilitySlots.SHIELD);
        ServerPlayNetworking.receive(b, PayloadTypeRegistry.serverboundPlay().encode(new Preferences(gear)));
        System.out.println("A's client holds for B: " + GearVisibilityClient.hiddenSlots(b.getUUID()));
        var playerB = new Player(b.getUUID());
        // Slots 36 to 40 hold the armor and the off hand, so B gets A's helmet, elytra and shield
        // but not the boots in slot 0.
        for (int slot = 36; slot <= 40; slot++) playerB.getInventory().setItem(slot, worn.getItem(slot));
        EquippedElytraRender.WORN.put(b.getUUID(), new ItemStack(Items.ELYTRA));
        System.out.println("A draws B: " + draw(playerB, new PlayerRenderState(), necklace, false));
        System.out.println("A draws itself: " + draw(playerA, new PlayerRenderState(), necklace, true));

        @SuppressWarnings("unchecked")
        var rule = (GameRule<Boolean>) GameRule.REGISTRY.get(Identifier.fromNamespaceAndPath("gear_visibility", "sync_shields"));
        for (boolean on : new boolean[] {true, false}) {
            inboxB.clear();
            SERVER.getGameRules().set(rule, on, SERVER);
            System.out.println("sync_shields " + on + ": B was sent " + received(inboxB));
        }
    }

    private static List<CustomPacketPayload> received(List<byte[]> inbox) {
        return inbox.stream().map(PayloadTypeRegistry.clientboundPlay()::decode).toList();
    }

    /** The game draws a player's gear: armor, wings, held items, a trinket, a ring, and what only mods draw. */
    public static List<String> draw(Player player, PlayerRenderState view, TrinketSlotAccess trinket, boolean firstPerson) {
        var state = view.avatarRenderState;
        // The layers run in a fixed order with null pose stacks and zeros for the numeric
        // arguments, which the game's renderer supplies itself.
        new AvatarRenderer().extractRenderState(player, state, 0);
        var out = new SubmitNodeCollector();
        new HumanoidArmorLayer().submit(null, out, 0, state, 0, 0);
        new WingsLayer().submit(null, out, 0, state, 0, 0);
        var held = player.getInventory();
        for (var hand : InteractionHand.values()) {
            // The main hand is slot 0 here, not the selected hotbar slot, so A holds the diamond
            // boots.
            var stack = held.getItem(hand == InteractionHand.MAIN_HAND ? 0 : Inventory.SLOT_OFFHAND);
            // HumanoidArm lists LEFT then RIGHT, so the main hand gets RIGHT and the off hand
            // LEFT: every player draws right-handed.
            new ItemInHandLayer().submitArmWithItem(state, null, stack, HumanoidArm.values()[1 - hand.ordinal()], null, out, 0);
            if (firstPerson) new FirstPersonHandsAndItemsRenderer().submitArmWithItem(view, null, 0, 0, hand, 0, stack, 0, null, out, 0);
        }
        new TrinketRenderLayer().submitTrinket(out, state, trinket);
        var ring = Map.of(new SlotPath("ring", 0), new AccessoryRenderState(trinket.inventory().getItem(trinket.index())));
        new AccessoriesRenderLayer().submit(null, out, state, ring);
        if (firstPerson) AccessoriesRenderLayer.submitFirstPerson(null, state, null, out, ring);
        new BandolierLayer().submit(out, state);
        EquippedElytraRender.submit(player, out);
        return out.submitted;
    }
}
