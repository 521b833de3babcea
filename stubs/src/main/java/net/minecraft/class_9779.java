// Stand-in for Minecraft 1.21.1 net.minecraft.class_9779 (RenderTickCounter), intermediary names; the HUD only receives it.
package net.minecraft;

public interface class_9779 {
}
