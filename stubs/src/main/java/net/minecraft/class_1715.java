// Stand-in for Minecraft 1.21.1 net.minecraft.class_1715 (CraftingInventory), intermediary names; plain behaviour for the example host.
package net.minecraft;

/** A width x height grid (slot = x + y * width) that tells its handler whenever a slot is set. */
public class class_1715 implements class_8566 {
    private final class_2371<class_1799> stacks;
    private final class_1703 handler;
    private final int width;
    private final int height;

    public class_1715(class_1703 handler, int width, int height) {
        this.stacks = class_2371.method_10213(width * height, class_1799.field_8037);
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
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
