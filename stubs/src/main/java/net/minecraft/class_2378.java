// Stand-in for Minecraft 1.21.1 net.minecraft.class_2378 (Registry), intermediary names; plain behaviour for the example host.
// Ids to values and back, in registration order.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    class_2378() {
    }

    /** register(registry, id, value): a second registration under the same id replaces the first */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (id == null || value == null) throw new NullPointerException("Registering a null id or value");
        V previous = registry.byId.put(id, value);
        if (previous != null) registry.ids.remove(previous);
        registry.ids.put(value, id);
        return value;
    }

    /** getId(value), null when it is not registered */
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /** get(id), null when absent */
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }
}
