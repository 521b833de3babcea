// Stand-in for Minecraft 1.21.1 net.minecraft.class_9694 (CraftingRecipeInput), intermediary names; plain behaviour for the example host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A crafting grid trimmed to the rectangle its non-empty stacks occupy (slot = x + y * width). */
public final class class_9694 implements class_9695 {
    final int width;
    final int height;
    final List<class_1799> stacks;

    private class_9694(int width, int height, List<class_1799> stacks) {
        this.width = width;
        this.height = height;
        this.stacks = stacks;
    }

    /** create */
    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        int minX = width, minY = height, maxX = -1, maxY = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!stacks.get(x + y * width).method_7960()) {
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        List<class_1799> trimmed = new ArrayList<>();
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                trimmed.add(stacks.get(x + y * width));
            }
        }
        return maxX < 0 ? new class_9694(0, 0, trimmed) : new class_9694(maxX - minX + 1, maxY - minY + 1, trimmed);
    }
}
