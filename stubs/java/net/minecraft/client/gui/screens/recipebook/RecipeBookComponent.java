// Stand-in for Minecraft's RecipeBookComponent.
package net.minecraft.client.gui.screens.recipebook;

public class RecipeBookComponent<T> {
    /**
     * Always false here, so the recipe book never shows.
     */
    public boolean isVisible() { return false; }
}
