// Stand-in for Minecraft 1.21.1 net.minecraft.class_8786 (RecipeEntry), intermediary names; plain behaviour for the example host.
package net.minecraft;

/** A recipe: comp_1933 value. */
public record class_8786<T extends class_1860<?>>(T comp_1933) {
}
