// Stand-in for Minecraft 1.21.1 net.minecraft.class_8566 (RecipeInputInventory), intermediary names; plain behaviour for the example host.
package net.minecraft;

public interface class_8566 extends class_1263 {
}
