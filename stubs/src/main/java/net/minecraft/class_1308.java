// Stand-in for Minecraft 1.21.1 net.minecraft.class_1308 (MobEntity), intermediary names; plain behaviour for the example host.
// A mob's tick runs its goal selector, then one navigation step. initGoals runs once, when a server world spawns it.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 goalSelector = new class_1355();
    private final class_1408 navigation;
    /** set by the world once initGoals has run */
    boolean goalsInitialized;

    protected class_1308(class_1937 world) {
        super(world);
        this.navigation = new class_1408(this);
    }

    /** Registers the mob's goals; the world calls it once when the mob is spawned into a server world. */
    protected void initGoals() {
    }

    /** Host: the goals, for the example's look (the mixin's accessor adds getGoalSelector). */
    public class_1355 hostGoalSelector() {
        return goalSelector;
    }

    /** getNavigation */
    public class_1408 getNavigation() {
        return navigation;
    }

    @Override
    public void tick() {
        super.tick();
        goalSelector.tick();
        navigation.tick();
    }
}
