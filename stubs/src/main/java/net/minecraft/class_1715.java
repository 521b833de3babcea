// Stand-in for Minecraft 1.21.1 net.minecraft.class_1715 (CraftingInventory), intermediary names; plain behaviour for the example host.
package net.minecraft;

/** A width x height grid (slot = x + y * width) that tells its handler whenever a slot is set. */
public class class_1715 extends class_1277 implements class_8566 {
    private final class_1703 handler;
    private final int width;
    private final int height;

    public class_1715(class_1703 handler, int width, int height) {
        super(width * height);
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        super.method_5447(slot, stack);
        handler.method_7609(this);
    }

    /** getWidth */
    public int method_17398() {
        return width;
    }

    /** getHeight */
    public int method_17397() {
        return height;
    }
}
