// Stand-in for Trinkets' SlotType: group/name, such as chest/necklace.
package eu.pb4.trinkets.api;

import net.minecraft.network.chat.Component;

public record SlotType(String group, String name) {
    public String getId() { return group + "/" + name; }

    public Component getTranslation() { return Component.translatable("trinkets.slot." + group + "." + name); }
}
