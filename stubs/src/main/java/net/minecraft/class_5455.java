// Stand-in for Minecraft 1.21.1 net.minecraft.class_5455 (DynamicRegistryManager), intermediary names; plain behaviour for the example host.
// Opaque: a world hands one out to recipe crafting.
package net.minecraft;

public interface class_5455 {
}
