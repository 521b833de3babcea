// Stand-in for Minecraft 1.21.1 net.minecraft.class_4587 (MatrixStack), intermediary names; knows the DrawContext it belongs to.
package net.minecraft;

public class class_4587 {
    private final class_332 drawContext;

    class_4587(class_332 drawContext) {
        this.drawContext = drawContext;
    }

    /** Host: the DrawContext this stack belongs to, so drawing helpers can record into it. */
    public class_332 drawContext() {
        return drawContext;
    }
}
