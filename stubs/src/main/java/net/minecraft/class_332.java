// Stand-in for Minecraft 1.21.1 net.minecraft.class_332 (DrawContext), intermediary names; records every draw call as a text line.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_332 {
    private final List<String> calls = new ArrayList<>();
    private final class_4587 matrices = new class_4587(this);

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }

    /** drawTexture(id, x, y, u, v, width, height) on a 256x256 texture */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        record("drawTexture " + texture + " x=" + x + " y=" + y + " u=" + u + " v=" + v
                + " w=" + width + " h=" + height);
    }

    /** drawTexture(id, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        record("drawTexture " + texture + " x=" + x + " y=" + y + " u=" + u + " v=" + v
                + " w=" + width + " h=" + height + " texW=" + textureWidth + " texH=" + textureHeight);
    }

    /** fill(x1, y1, x2, y2, argb) */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill x1=" + x1 + " y1=" + y1 + " x2=" + x2 + " y2=" + y2
                + " color=#" + String.format("%08X", color));
    }

    /** Host: the draw calls recorded so far, in order. */
    public List<String> getCalls() {
        return Collections.unmodifiableList(calls);
    }

    /** Host: records one draw call (also used by the Cobblemon drawing helpers). */
    public void record(String line) {
        calls.add(line);
    }
}
