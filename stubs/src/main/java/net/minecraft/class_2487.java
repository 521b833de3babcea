// Stand-in for Minecraft 1.21.1 net.minecraft.class_2487 (NbtCompound), intermediary names; plain behaviour for the example host.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {
    }

    /** putInt */
    public void method_10569(String key, int value) {
        entries.put(key, class_2497.method_23247(value));
    }

    /** putLong */
    public void method_10544(String key, long value) {
        entries.put(key, class_2503.method_23251(value));
    }

    /** putBoolean (stored as a byte) */
    public void method_10556(String key, boolean value) {
        entries.put(key, class_2481.method_23234(value));
    }

    /** putString */
    public void method_10582(String key, String value) {
        entries.put(key, class_2519.method_23256(value));
    }

    /** put(key, element): the element it replaces, or null */
    public class_2520 method_10566(String key, class_2520 element) {
        if (element == null) throw new NullPointerException("Invalid null NBT value with key " + key);
        return entries.put(key, element);
    }

    /** getInt: 0 when absent or not a number */
    public int method_10550(String key) {
        Number number = number(entries.get(key));
        return number == null ? 0 : number.intValue();
    }

    /** getLong: 0 when absent or not a number */
    public long method_10537(String key) {
        Number number = number(entries.get(key));
        return number == null ? 0L : number.longValue();
    }

    /** getBoolean: the byte value is not 0 */
    public boolean method_10577(String key) {
        Number number = number(entries.get(key));
        return number != null && number.byteValue() != 0;
    }

    /** getString: "" when absent or not a string */
    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 string ? string.value : "";
    }

    /** contains(key) */
    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** getList(key, type): the list when it holds elements of that type (or none), else a new empty list */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list) {
            if (!list.isEmpty() && typeId(list.get(0)) != type) return new class_2499();
            return list;
        }
        return new class_2499();
    }

    /** Host: the element under the key, or null. */
    public class_2520 get(String key) {
        return entries.get(key);
    }

    static Number number(class_2520 element) {
        if (element instanceof class_2497 i) return i.value;
        if (element instanceof class_2503 l) return l.value;
        if (element instanceof class_2481 b) return b.value;
        return null;
    }

    /** Minecraft's NBT type ids of the element kinds the stand-in has. */
    static int typeId(class_2520 element) {
        if (element instanceof class_2481) return 1;
        if (element instanceof class_2497) return 3;
        if (element instanceof class_2503) return 4;
        if (element instanceof class_2519) return 8;
        if (element instanceof class_2499) return 9;
        if (element instanceof class_2487) return 10;
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, class_2520> entry : entries.entrySet()) {
            if (out.length() > 1) out.append(',');
            String key = entry.getKey();
            out.append(key.matches("[A-Za-z0-9._+-]+") ? key : class_2519.method_23256(key).toString());
            out.append(':').append(entry.getValue());
        }
        return out.append('}').toString();
    }
}
