// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: encodes a value into a format and
// parses it back.
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);
}
