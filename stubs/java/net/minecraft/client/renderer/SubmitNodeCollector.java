// Stand-in for Minecraft's SubmitNodeCollector: it records what is submitted for drawing, as text.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class SubmitNodeCollector {
    public final List<String> submitted = new ArrayList<>();

    public void submit(String what) {
        submitted.add(what);
    }
}
