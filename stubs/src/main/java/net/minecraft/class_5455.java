// Stand-in for Minecraft 1.21.1 net.minecraft.class_5455 (DynamicRegistryManager), intermediary names; plain behaviour for the example host.
// A world hands one out to recipe crafting and to item stack encoding.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public interface class_5455 {
    /** getOps: ops that can name registry entries; the stand-in's stacks hold none, so the given ops serve. */
    default <T> DynamicOps<T> method_57093(DynamicOps<T> delegate) {
        return delegate;
    }
}
