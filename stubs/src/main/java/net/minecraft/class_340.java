// Stand-in for Minecraft 1.21.1 net.minecraft.class_340 (DebugHud), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_340 {
    private boolean showDebugHud;

    /** shouldShowDebugHud: off unless toggled. */
    public boolean method_53536() {
        return showDebugHud;
    }
}
