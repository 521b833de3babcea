// Stand-in for Minecraft 1.21.1 net.minecraft.class_2183 (EntityAnchorArgumentType), intermediary names; plain behaviour for the example host.
// Only the holder of the nested EntityAnchor enum.
package net.minecraft;

public class class_2183 {
    private class_2183() {
    }

    /** EntityAnchor */
    public enum class_2184 {
        /** EYES */
        field_9851
    }
}
