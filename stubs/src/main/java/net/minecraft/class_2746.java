// Stand-in for Minecraft 1.21.1 net.minecraft.class_2746 (BooleanProperty), intermediary names; plain behaviour for the example host.
package net.minecraft;

public final class class_2746 extends class_2769<Boolean> {
    private class_2746(String name) {
        super(name, Boolean.class);
    }

    /** of(name) */
    static class_2746 method_11825(String name) {
        return new class_2746(name);
    }
}
