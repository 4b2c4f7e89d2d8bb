// Stand-in for Trinkets' render layer: it submits the trinket in one slot.
package eu.pb4.trinkets.api.client;

import eu.pb4.trinkets.api.TrinketSlotAccess;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class TrinketRenderLayer {
    public void submitTrinket(SubmitNodeCollector collector, LivingEntityRenderState state, TrinketSlotAccess slot) {
        collector.submit("trinket " + slot.index());
    }
}
