// Stand-in for Minecraft 1.21.1 net.minecraft.class_1408 (EntityNavigation), intermediary names; plain behaviour for the example host.
// Straight-line movement: each tick up to speed x 0.25 blocks toward the target, never into a block that is not air.
// When the straight step is blocked the mob tries the same step level (x/z only); when that is blocked too it stays.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private double speed;

    class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /** startMovingTo(x, y, z, speed): keeps the target until it is reached or replaced */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    /** One step toward the target. */
    void tick() {
        if (target == null) return;
        double x = mob.method_23317();
        double y = mob.method_23318();
        double z = mob.method_23321();
        double dx = target.field_1352 - x;
        double dy = target.field_1351 - y;
        double dz = target.field_1350 - z;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = speed * 0.25;
        if (distance < 1.0E-6) {
            target = null;
            return;
        }
        double scale = Math.min(1.0, step / distance);
        if (tryMove(x + dx * scale, y + dy * scale, z + dz * scale)) {
            if (scale >= 1.0) target = null;
            return;
        }
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal < 1.0E-6) return;
        double flatScale = Math.min(1.0, step / horizontal);
        tryMove(x + dx * flatScale, y, z + dz * flatScale);
    }

    private boolean tryMove(double x, double y, double z) {
        class_2338 to = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        if (!to.equals(mob.method_24515()) && !mob.method_37908().method_8320(to).method_26215()) return false;
        mob.method_5814(x, y, z);
        return true;
    }
}
