// Stand-in for Minecraft 1.21.1 net.minecraft.class_3955 (CraftingRecipe), intermediary names; plain behaviour for the example host.
package net.minecraft;

public interface class_3955 extends class_1860<class_9694> {
    @Override
    default class_3956<?> method_17716() {
        return class_3956.field_17545;
    }
}
