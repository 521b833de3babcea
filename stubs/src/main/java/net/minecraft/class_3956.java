// Stand-in for Minecraft 1.21.1 net.minecraft.class_3956 (RecipeType), intermediary names; plain behaviour for the example host.
package net.minecraft;

public final class class_3956<T extends class_1860<?>> {
    /** CRAFTING */
    public static final class_3956<class_3955> field_17545 = new class_3956<>();
    /** SMELTING (vanilla's SmeltingRecipe is an AbstractCookingRecipe) */
    public static final class_3956<class_1874> field_17546 = new class_3956<>();

    private class_3956() {
    }
}
