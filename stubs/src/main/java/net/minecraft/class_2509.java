// Stand-in for Minecraft 1.21.1 net.minecraft.class_2509 (NbtOps), intermediary names; plain behaviour for the example host.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;

public class class_2509 implements DynamicOps<class_2520> {
    /** INSTANCE */
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {
    }

    @Override
    public class_2520 createString(String value) {
        return class_2519.method_23256(value);
    }

    @Override
    public class_2520 createInt(int value) {
        return class_2497.method_23247(value);
    }

    @Override
    public class_2520 createMap(Map<String, class_2520> map) {
        class_2487 compound = new class_2487();
        for (Map.Entry<String, class_2520> entry : map.entrySet()) compound.method_10566(entry.getKey(), entry.getValue());
        return compound;
    }

    @Override
    public DataResult<String> getStringValue(class_2520 input) {
        if (input instanceof class_2519 string) return DataResult.success(string.value);
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Number> getNumberValue(class_2520 input) {
        Number number = class_2487.number(input);
        if (number != null) return DataResult.success(number);
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<class_2520> get(class_2520 input, String key) {
        if (!(input instanceof class_2487 compound)) return DataResult.error(() -> "Not a map: " + input);
        class_2520 element = compound.get(key);
        if (element == null) return DataResult.error(() -> "No key " + key + " in " + input);
        return DataResult.success(element);
    }
}
