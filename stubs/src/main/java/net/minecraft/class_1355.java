// Stand-in for Minecraft 1.21.1 net.minecraft.class_1355 (GoalSelector), intermediary names; plain behaviour for the example host.
// Goals in the order added; each tick runs them by priority (lower first, ties in the order added).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_1355 {
    private final Set<class_4135> goals = new LinkedHashSet<>();

    class_1355() {
    }

    /** add(priority, goal) */
    public void method_6277(int priority, class_1352 goal) {
        goals.add(new class_4135(priority, goal));
    }

    /** getGoals: the live set (removing from it drops goals without stopping them, as in Minecraft) */
    public Set<class_4135> method_35115() {
        return goals;
    }

    /** One tick: stop running goals that should not continue, start idle goals that can start, tick the running ones. */
    void tick() {
        for (class_4135 goal : byPriority()) {
            if (goal.method_19056() && goals.contains(goal) && !goal.method_19058().method_6266()) goal.stop();
        }
        for (class_4135 goal : byPriority()) {
            if (!goal.method_19056() && goals.contains(goal) && goal.method_19058().method_6264()) goal.start();
        }
        for (class_4135 goal : byPriority()) {
            if (goal.method_19056() && goals.contains(goal)) goal.method_19058().method_6268();
        }
    }

    private List<class_4135> byPriority() {
        List<class_4135> sorted = new ArrayList<>(goals);
        sorted.sort(Comparator.comparingInt(class_4135::method_19057));
        return sorted;
    }
}
