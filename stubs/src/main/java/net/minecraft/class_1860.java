// Stand-in for Minecraft 1.21.1 net.minecraft.class_1860 (Recipe), intermediary names; plain behaviour for the example host.
package net.minecraft;

public interface class_1860<I extends class_9695> {
    /** matches */
    boolean method_8115(I input, class_1937 world);

    /** craft: a new copy of the result */
    class_1799 method_8116(I input, class_5455 registries);

    /** getType */
    class_3956<?> method_17716();
}
