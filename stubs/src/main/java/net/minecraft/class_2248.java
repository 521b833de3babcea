// Stand-in for Minecraft 1.21.1 net.minecraft.class_2248 (Block), intermediary names; plain behaviour for the example host.
// A block knows its properties with their defaults and keeps one state per combination of values.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 {
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();
    private final class_2680 defaultState;
    final boolean air;
    /** whether breaking it with drops drops its item (air and fluids have none) */
    final boolean hasItem;

    class_2248(boolean air, boolean hasItem, Map<class_2769<?>, Comparable<?>> defaults) {
        this.air = air;
        this.hasItem = hasItem;
        this.defaultState = stateWith(defaults);
    }

    class_2248(boolean air, boolean hasItem) {
        this(air, hasItem, Collections.emptyMap());
    }

    static Map<class_2769<?>, Comparable<?>> properties(class_2769<?> property, Comparable<?> defaultValue) {
        Map<class_2769<?>, Comparable<?>> map = new LinkedHashMap<>();
        map.put(property, defaultValue);
        return map;
    }

    /** The one state of this block with these property values. */
    class_2680 stateWith(Map<class_2769<?>, Comparable<?>> values) {
        Map<class_2769<?>, Comparable<?>> key = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        return states.computeIfAbsent(key, k -> new class_2680(this, k));
    }

    /** getDefaultState (host: the example places blocks by id) */
    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id == null ? "unregistered" : id) + "}";
    }
}
