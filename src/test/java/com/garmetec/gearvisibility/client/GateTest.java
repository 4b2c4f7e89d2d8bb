/*
 * Draws a hidden trinket directly through TrinketRenderLayer and expects it still submitted, which
 * shows that TrinketRenderLayerMixin was not applied under this setup.
 */
package com.garmetec.gearvisibility.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garmetec.gearvisibility.client.compat.TrinketsCompat;

import eu.pb4.trinkets.api.SlotType;
import eu.pb4.trinkets.api.TrinketInventory;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.client.TrinketRenderLayer;

import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

import org.junit.jupiter.api.Test;

/** Runs alone, with a Trinkets version that OptionalMods does not support (see pom.xml). */
class GateTest {
    @Test
    void trinketMixinStaysOffForAnUnsupportedVersion() {
        var slot = new TrinketSlotAccess(new SlotType("chest", "necklace"), 0, new TrinketInventory(1));
        var state = new AvatarRenderState();
        ((VisibilityRenderState) state).gearVisibility$setHidden(Set.of(TrinketsCompat.key(slot)));
        var drawn = new SubmitNodeCollector();
        new TrinketRenderLayer().submitTrinket(drawn, state, slot);
        // The single entry for index 0 means the layer ran to the end.
        assertEquals(List.of("trinket 0"), drawn.submitted);
    }
}
