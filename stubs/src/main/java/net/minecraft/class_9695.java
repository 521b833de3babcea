// Stand-in for Minecraft 1.21.1 net.minecraft.class_9695 (RecipeInput), intermediary names; plain behaviour for the example host.
package net.minecraft;

/** What a recipe is matched against. */
public interface class_9695 {
}
