// Stand-in for Minecraft 1.21.1 net.minecraft.class_1297 (Entity), intermediary names; plain behaviour for the example host.
// Uuid, id, position, yaw/pitch, removal and command tags; 1 block tall with eyes at 0.85 unless a subclass says otherwise.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final class_1937 world;
    private final int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_5529 removalReason;
    private final Set<String> commandTags = new HashSet<>();

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    /** setUuid (host) */
    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    /** setPosition (host) */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Host: called once per server tick by the world (players by the server). */
    public void tick() {
    }

    /** remove(reason): marks the entity removed; the world drops it at the end of its tick */
    public void method_5650(class_5529 reason) {
        if (removalReason == null) removalReason = reason;
    }

    /** getUuid */
    public UUID method_5667() {
        return uuid;
    }

    /** getId */
    public int method_5628() {
        return id;
    }

    /** getBlockPos: the block the feet are in */
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** getWorld */
    public class_1937 method_37908() {
        return world;
    }

    /** isRemoved */
    public boolean method_31481() {
        return removalReason != null;
    }

    /** isAlive */
    public boolean method_5805() {
        return !method_31481();
    }

    /** squaredDistanceTo(x, y, z) */
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** squaredDistanceTo(entity) */
    public double method_5858(class_1297 entity) {
        return method_5649(entity.x, entity.y, entity.z);
    }

    /** lookAt(anchor, target): turns yaw and pitch so the anchor (eyes) faces the target */
    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        double fromY = anchor == class_2183.class_2184.field_9851 ? method_23320() : y;
        double dx = target.field_1352 - x;
        double dy = target.field_1351 - fromY;
        double dz = target.field_1350 - z;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        pitch = wrapDegrees((float) (-(Math.atan2(dy, horizontal) * 180.0 / Math.PI)));
        yaw = wrapDegrees((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
    }

    private static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }

    /** getRotationVector: the unit vector yaw and pitch point along */
    public class_243 method_5720() {
        double pitchRad = pitch * (Math.PI / 180.0);
        double yawRad = -yaw * (Math.PI / 180.0);
        double cosYaw = Math.cos(yawRad);
        double sinYaw = Math.sin(yawRad);
        double cosPitch = Math.cos(pitchRad);
        double sinPitch = Math.sin(pitchRad);
        return new class_243(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    /** getX */
    public double method_23317() {
        return x;
    }

    /** getY */
    public double method_23318() {
        return y;
    }

    /** getZ */
    public double method_23321() {
        return z;
    }

    /** getEyeY */
    public double method_23320() {
        return y + eyeHeight();
    }

    /** Eye height above the feet: 0.85 of a one-block-tall entity. */
    double eyeHeight() {
        return 0.85;
    }

    /** getDisplayName */
    public class_2561 method_5476() {
        return method_5477();
    }

    /** getName (subclasses name themselves) */
    public class_2561 method_5477() {
        return class_2561.method_30163(getClass().getSimpleName());
    }

    /** getCommandTags: the live set */
    public Set<String> method_5752() {
        return commandTags;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + method_5477().getString() + "'/" + id + ", x=" + round(x) + ", y=" + round(y) + ", z=" + round(z)
                + (method_31481() ? ", removed=" + removalReason : "") + "]";
    }

    private static String round(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** RemovalReason */
    public enum class_5529 {
        /** DISCARDED */
        field_26999
    }
}
