// Host side of the example (not a Minecraft class): what the server and client show a person, as
// lines on standard output, and per-tick counts (particles, animations) for the tick summary.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class HostLog {
    private HostLog() {}

    private static final Map<String, Integer> COUNTS = new TreeMap<>();
    private static final List<String> PRINTED = new ArrayList<>();

    public static void print(String line) {
        PRINTED.add(line);
        System.out.println(line);
    }

    /** The lines printed since the last call, cleared (the tests read what a person would see). */
    public static List<String> drainPrinted() {
        List<String> copy = new ArrayList<>(PRINTED);
        PRINTED.clear();
        return copy;
    }

    public static void count(String what) {
        COUNTS.merge(what, 1, Integer::sum);
    }

    /** The counts since the last call, cleared. */
    public static Map<String, Integer> drainCounts() {
        Map<String, Integer> copy = new TreeMap<>(COUNTS);
        COUNTS.clear();
        return copy;
    }
}
