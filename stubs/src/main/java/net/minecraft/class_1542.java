// Stand-in for Minecraft 1.21.1 net.minecraft.class_1542 (ItemEntity), intermediary names; plain behaviour for the example host.
// A stack lying in the world; its pickup delay counts down each tick and it is removed once its stack is empty.
package net.minecraft;

public class class_1542 extends class_1297 {
    private int pickupDelay;
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    /** Host: ticks before it may be picked up (Minecraft's setPickupDelay). */
    public void setPickupDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    /** getStack: the live stack */
    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public void tick() {
        super.tick();
        if (stack.method_7960()) {
            method_5650(class_5529.field_26999);
            return;
        }
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
    }

    /** getName: the item's id */
    @Override
    public class_2561 method_5477() {
        return class_2561.method_30163(stack.method_7909().getId());
    }
}
