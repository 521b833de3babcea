// Stand-in for Minecraft 1.21.1 net.minecraft.class_7157 (CommandRegistryAccess): handed to command
// registration, unused by the mod.
package net.minecraft;

public interface class_7157 {
}
