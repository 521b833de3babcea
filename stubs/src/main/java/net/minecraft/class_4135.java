// Stand-in for Minecraft 1.21.1 net.minecraft.class_4135 (PrioritizedGoal), intermediary names; plain behaviour for the example host.
// A goal with its priority and whether the goal selector is running it; equal by goal.
package net.minecraft;

public class class_4135 {
    private final int priority;
    private final class_1352 goal;
    private boolean running;

    class_4135(int priority, class_1352 goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** getGoal */
    public class_1352 method_19058() {
        return goal;
    }

    /** getPriority (host) */
    public int method_19057() {
        return priority;
    }

    /** isRunning (host) */
    public boolean method_19056() {
        return running;
    }

    void start() {
        if (!running) {
            running = true;
            goal.method_6269();
        }
    }

    void stop() {
        if (running) {
            running = false;
            goal.method_6270();
        }
    }

    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass() && goal.equals(((class_4135) o).goal);
    }

    @Override
    public int hashCode() {
        return goal.hashCode();
    }
}
