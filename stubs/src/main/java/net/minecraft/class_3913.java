// Stand-in for Minecraft 1.21.1 net.minecraft.class_3913 (PropertyDelegate), intermediary names; plain behaviour for the example host.
package net.minecraft;

/** Numbered int properties a screen handler shows its screen (a furnace's progress, for one). */
public interface class_3913 {
    /** get */
    int method_17390(int index);

    /** set */
    void method_17391(int index, int value);
}
