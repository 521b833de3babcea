// Stand-in for Minecraft 1.21.1 net.minecraft.class_2499 (NbtList), intermediary names; plain behaviour for the example host.
// Holds elements of one type, as Minecraft's list does.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    public class_2499() {
    }

    @Override
    public class_2520 get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        // Here a lone element may be replaced by one of another type; Minecraft's NbtList rejects
        // any type but the list's own.
        check(element, elements.size() == 1 && index == 0);
        return elements.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        check(element, false);
        elements.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return elements.remove(index);
    }

    private void check(class_2520 element, boolean replacingOnly) {
        int type = class_2487.typeId(element);
        if (type == 0) throw new UnsupportedOperationException("Trying to add an unsupported tag to a list");
        if (elements.isEmpty() || replacingOnly) return;
        int held = class_2487.typeId(elements.get(0));
        if (held != type) throw new UnsupportedOperationException("Trying to add tag of type " + type + " to list of " + held);
    }

    /** getCompound(index): the compound there, or a new empty one */
    public class_2487 method_10602(int index) {
        if (index >= 0 && index < elements.size() && elements.get(index) instanceof class_2487 compound) return compound;
        return new class_2487();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) out.append(',');
            out.append(elements.get(i));
        }
        return out.append(']').toString();
    }
}
