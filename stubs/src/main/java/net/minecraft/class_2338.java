// Stand-in for Minecraft 1.21.1 net.minecraft.class_2338 (BlockPos), intermediary names; plain behaviour for the example host.
// Immutable: the iterators hand out fresh positions, so toImmutable returns the position itself.
package net.minecraft;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** toImmutable */
    public class_2338 method_10062() {
        return this;
    }

    /** add(dx, dy, dz) */
    public class_2338 method_10069(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    /** down */
    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    /** up */
    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    /** east (+x) */
    public class_2338 method_10078() {
        return method_10069(1, 0, 0);
    }

    /** west (-x) */
    public class_2338 method_10067() {
        return method_10069(-1, 0, 0);
    }

    /** north (-z) */
    public class_2338 method_10095() {
        return method_10069(0, 0, -1);
    }

    /** south (+z) */
    public class_2338 method_10072() {
        return method_10069(0, 0, 1);
    }

    /** iterate(from, to): every position of the box the two corners span, x fastest, then y, then z */
    public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
        int minX = Math.min(from.method_10263(), to.method_10263());
        int minY = Math.min(from.method_10264(), to.method_10264());
        int minZ = Math.min(from.method_10260(), to.method_10260());
        int sizeX = Math.max(from.method_10263(), to.method_10263()) - minX + 1;
        int sizeY = Math.max(from.method_10264(), to.method_10264()) - minY + 1;
        int sizeZ = Math.max(from.method_10260(), to.method_10260()) - minZ + 1;
        long total = (long) sizeX * sizeY * sizeZ;
        return () -> new Iterator<class_2338>() {
            private long index;

            @Override
            public boolean hasNext() {
                return index < total;
            }

            @Override
            public class_2338 next() {
                if (index >= total) throw new NoSuchElementException();
                int x = (int) (index % sizeX);
                long rest = index / sizeX;
                int y = (int) (rest % sizeY);
                int z = (int) (rest / sizeY);
                index++;
                // Each call returns a new position, so callers may keep it as is. Minecraft's
                // iterate instead hands out one mutable position that it reuses, so its callers
                // must call toImmutable before they keep a position.
                return new class_2338(minX + x, minY + y, minZ + z);
            }
        };
    }

    /** iterateOutwards(center, rangeX, rangeY, rangeZ): the box around center by growing Manhattan distance, in Minecraft's order */
    public static Iterable<class_2338> method_25996(class_2338 center, int rangeX, int rangeY, int rangeZ) {
        int maxDistance = rangeX + rangeY + rangeZ;
        int cx = center.method_10263();
        int cy = center.method_10264();
        int cz = center.method_10260();
        return () -> new Iterator<class_2338>() {
            private int distance;
            private int limitX;
            private int limitY;
            private int dx;
            private int dy;
            private boolean swapZ;
            private class_2338 last;
            private class_2338 pending;
            private boolean done;

            private class_2338 compute() {
                if (swapZ) {
                    swapZ = false;
                    return new class_2338(last.method_10263(), last.method_10264(), cz - (last.method_10260() - cz));
                }
                class_2338 found = null;
                while (found == null) {
                    if (dy > limitY) {
                        dx++;
                        if (dx > limitX) {
                            distance++;
                            if (distance > maxDistance) return null;
                            limitX = Math.min(rangeX, distance);
                            dx = -limitX;
                        }
                        limitY = Math.min(rangeY, distance - Math.abs(dx));
                        dy = -limitY;
                    }
                    int dz = distance - Math.abs(dx) - Math.abs(dy);
                    if (dz <= rangeZ) {
                        swapZ = dz != 0;
                        // Here and in the mirrored branch above, each step builds a new position.
                        // Minecraft's iterateOutwards reuses one mutable position for all steps,
                        // so code that keeps positions without toImmutable works with this stub
                        // but not in Minecraft.
                        found = new class_2338(cx + dx, cy + dy, cz + dz);
                    }
                    dy++;
                }
                return found;
            }

            @Override
            public boolean hasNext() {
                if (pending == null && !done) {
                    pending = compute();
                    if (pending == null) done = true;
                    else last = pending;
                }
                return pending != null;
            }

            @Override
            public class_2338 next() {
                if (!hasNext()) throw new NoSuchElementException();
                class_2338 result = pending;
                pending = null;
                return result;
            }
        };
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + method_10263() + ", y=" + method_10264() + ", z=" + method_10260() + "}";
    }
}
