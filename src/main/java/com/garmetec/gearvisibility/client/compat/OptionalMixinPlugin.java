/*
 * Mixin config plugin whose only behavior is deciding which mixins apply; the other hooks are
 * empty, and the methods that return values return null so they add nothing.
 */
package com.garmetec.gearvisibility.client.compat;

import java.util.List;
import java.util.Set;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

// Leaves out the mixins of optional mods that are missing or unsupported, by the mixin's simple name.
public final class OptionalMixinPlugin implements IMixinConfigPlugin {
    @Override
    public boolean shouldApplyMixin(String target, String mixin) {
        // Only the text after the last dot of the mixin class name reaches OptionalMods, so
        // a.b.BandolierLayerMixin becomes BandolierLayerMixin. A name with no dot is passed whole,
        // since lastIndexOf returns -1. The target is ignored.
        return OptionalMods.applyMixin(mixin.substring(mixin.lastIndexOf('.') + 1));
    }

    @Override public void onLoad(String mixinPackage) {}
    @Override public String getRefMapperConfig() { return null; }
    @Override public void acceptTargets(Set<String> mine, Set<String> others) {}
    @Override public List<String> getMixins() { return null; }
    @Override public void preApply(String target, ClassNode node, String mixin, IMixinInfo info) {}
    @Override public void postApply(String target, ClassNode node, String mixin, IMixinInfo info) {}
}
