// Stand-in for Minecraft 1.21.1 net.minecraft.class_315 (GameOptions), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_315 {
    /** hudHidden: false, the HUD is shown (the host may set it). */
    public boolean field_1842;
}
