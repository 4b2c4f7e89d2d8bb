// Stand-in for Minecraft's AbstractRecipeBookScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractRecipeBookScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private final RecipeBookComponent<T> recipeBookComponent = new RecipeBookComponent<>();
    private boolean widthTooNarrow;

    protected AbstractRecipeBookScreen(T menu, int leftPos, int topPos) { super(menu, leftPos, topPos); }
}
