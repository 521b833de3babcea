// Stand-in for Minecraft 1.21.1 net.minecraft.class_2382 (Vec3i), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_2382 {
    private final int x;
    private final int y;
    private final int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public int method_10263() {
        return x;
    }

    /** getY */
    public int method_10264() {
        return y;
    }

    /** getZ */
    public int method_10260() {
        return z;
    }

    /** getSquaredDistance(x, y, z) */
    public double method_40081(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getManhattanDistance(vec) */
    public int method_19455(class_2382 vec) {
        return Math.abs(vec.x - x) + Math.abs(vec.y - y) + Math.abs(vec.z - z);
    }

    /** isWithinDistance(vec, distance): squared distance strictly below distance squared */
    public boolean method_19771(class_2382 vec, double distance) {
        return method_40081(vec.x, vec.y, vec.z) < distance * distance;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 other && x == other.x && y == other.y && z == other.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }
}
