// Stand-in for Minecraft 1.21.1 net.minecraft.class_437 (Screen), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_437 {
    /** width, height (set by init) */
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
    }

    /** Host: sizes the screen, then runs its init (what MinecraftClient.setScreen does). */
    public void init(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** Host: draws the screen into the context; a plain screen draws nothing. */
    public void render(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
