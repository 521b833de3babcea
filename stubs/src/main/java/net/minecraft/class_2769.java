// Stand-in for Minecraft 1.21.1 net.minecraft.class_2769 (Property), intermediary names; plain behaviour for the example host.
// Equal by name and value type, as Minecraft's properties are.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    final String name;
    final Class<T> type;

    class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2769<?> other && name.equals(other.name) && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + type.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
