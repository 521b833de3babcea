// Stand-in for Minecraft 1.21.1 net.minecraft.class_5819 (Random), intermediary names; plain behaviour for the example host.
// Seeded, so a run of the example repeats itself.
package net.minecraft;

public class class_5819 {
    private final java.util.Random random;

    class_5819(long seed) {
        this.random = new java.util.Random(seed);
    }

    /** nextDouble: in [0, 1) */
    public double method_43058() {
        return random.nextDouble();
    }
}
