// Stand-in for the bandolier mod's render layer (its real package is not known here): it submits the worn bandolier.
package potionbandolier.client;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class BandolierLayer {
    public void submit(SubmitNodeCollector collector, LivingEntityRenderState state) { collector.submit("bandolier"); }
}
