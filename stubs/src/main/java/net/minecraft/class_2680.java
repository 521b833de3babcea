// Stand-in for Minecraft 1.21.1 net.minecraft.class_2680 (BlockState), intermediary names; plain behaviour for the example host.
// Immutable: a block and its property values; with() hands out the block's cached state for the new values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    /** getBlock */
    public class_2248 method_26204() {
        return block;
    }

    /** isAir */
    public boolean method_26215() {
        return block.air;
    }

    /** isOf(block) */
    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    /** get(property) */
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return property.type.cast(value);
    }

    /** with(property, value) */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Comparable<?> current = values.get(property);
        if (current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        // Only the value's type is checked here. Minecraft also rejects a value of the right type
        // that is not among the property's allowed values, but this stub accepts it.
        if (!property.type.isInstance(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        if (current.equals(value)) return this;
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.stateWith(changed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 other && block == other.block && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return 31 * System.identityHashCode(block) + values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(block.toString());
        if (!values.isEmpty()) {
            out.append('[');
            boolean first = true;
            for (Map.Entry<class_2769<?>, Comparable<?>> entry : values.entrySet()) {
                if (!first) out.append(',');
                first = false;
                out.append(entry.getKey().name).append('=').append(entry.getValue());
            }
            out.append(']');
        }
        return out.toString();
    }
}
