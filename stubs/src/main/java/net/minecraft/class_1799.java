// Stand-in for Minecraft 1.21.1 net.minecraft.class_1799 (ItemStack), intermediary names; plain behaviour for the example host.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    private static final class_1792 AIR = class_1792.byId("minecraft:air");

    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(AIR, 0);

    /** CODEC: {"id": string, "count": int}. */
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
            if (stack.method_7960()) {
                return DataResult.error(() -> "Item must not be minecraft:air");
            }
            Map<String, T> map = new LinkedHashMap<>();
            map.put("id", ops.createString(stack.item.getId()));
            map.put("count", ops.createInt(stack.count));
            return DataResult.success(ops.createMap(map));
        }

        @Override
        public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
            // Minecraft's codec defaults a missing count to 1 and takes only 1 to 99. This parse
            // fails without a count, takes any count and makes an item for any id.
            return ops.get(input, "id").flatMap(ops::getStringValue).flatMap(id ->
                    ops.get(input, "count").flatMap(ops::getNumberValue)
                            .map(count -> new class_1799(class_1792.byId(id), count.intValue())));
        }
    };

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem */
    public class_1792 method_7909() {
        return method_7960() ? AIR : item;
    }

    /** getCount */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount */
    public void method_7939(int count) {
        this.count = count;
    }

    /** increment (a negative amount decrements) */
    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    /** isEmpty */
    public boolean method_7960() {
        return this == field_8037 || item == AIR || count <= 0;
    }

    /** copy */
    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    /** getMaxCount */
    public int method_7914() {
        return item.maxCount;
    }

    /** areItemsAndComponentsEqual: stacks here carry no components, so the same item is enough. */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909();
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909().getId();
    }
}
