// Stand-in for Minecraft 1.21.1 net.minecraft.class_1268 (Hand), intermediary names; plain behaviour for the example host.
package net.minecraft;

public enum class_1268 {
    /** MAIN_HAND */
    field_5808
}
