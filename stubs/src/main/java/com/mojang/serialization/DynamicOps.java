// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps: the operations a codec uses to
// build and read one data format (NBT here).
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createString(String value);

    T createInt(int value);

    T createMap(Map<String, T> map);

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    /** The entry under key of a map value; an error when input is not a map or lacks the key. */
    DataResult<T> get(T input, String key);
}
