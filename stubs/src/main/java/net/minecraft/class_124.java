// Stand-in for Minecraft 1.21.1 net.minecraft.class_124 (Formatting), intermediary names; plain behaviour for the example host.
package net.minecraft;

public enum class_124 {
    /** RED */
    field_1061
}
