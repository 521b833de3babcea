// Stand-in for Minecraft 1.21.1 net.minecraft.class_2609 (AbstractFurnaceBlockEntity), intermediary names; plain behaviour for the example host.
// The block entity of a furnace, smoker or blast furnace; the server world ticks it every tick through the static tick.
package net.minecraft;

public class class_2609 {
    private int burnTime;
    private int fuelTime;

    class_2609() {
    }

    /** The server world calls this every tick for each furnace-type block entity: the fire burns down by one. */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, class_2609 blockEntity) {
        if (blockEntity.burnTime > 0) {
            blockEntity.burnTime--;
        }
    }

    /** Host: ticks of fire left. */
    public int hostBurnTime() {
        return burnTime;
    }

    /** Host: ticks the current fuel burns in all. */
    public int hostFuelTime() {
        return fuelTime;
    }

    /** canUseAsFuel (H2): the item has a fuel burn time. */
    public static boolean method_11195(class_1799 stack) {
        return method_11196().containsKey(stack.method_7909());
    }

    /** createFuelTimeMap (H2): ticks each fuel item burns, vanilla values. */
    public static java.util.Map<class_1792, Integer> method_11196() {
        java.util.Map<class_1792, Integer> times = new java.util.LinkedHashMap<>();
        times.put(class_1792.byId("minecraft:coal"), 1600);
        for (String wood : new String[] {"oak", "birch"}) {
            times.put(class_1792.byId("minecraft:" + wood + "_log"), 300);
            times.put(class_1792.byId("minecraft:" + wood + "_planks"), 300);
        }
        times.put(class_1792.byId("minecraft:stick"), 100);
        return times;
    }
}
