// Stand-in for Minecraft 1.21.1 net.minecraft.class_1041 (Window), intermediary names; a fixed 480x270 scaled window.
package net.minecraft;

public class class_1041 {
    private final int scaledWidth = 480;
    private final int scaledHeight = 270;

    /** getScaledWidth (used by setScreen to size screens) */
    public int method_4486() {
        return scaledWidth;
    }

    /** getScaledHeight */
    public int method_4502() {
        return scaledHeight;
    }
}
