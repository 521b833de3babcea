// Stand-in for Minecraft 1.21.1 net.minecraft.class_3908 (NamedScreenHandlerFactory), intermediary names; plain behaviour for the example host.
package net.minecraft;

public interface class_3908 extends class_1270 {
    /** getDisplayName: the screen's title */
    class_2561 method_5476();
}
