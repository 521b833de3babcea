// Stand-in for Minecraft 1.21.1 net.minecraft.class_2396 (ParticleType), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_2396<T extends class_2394> {
    class_2396() {
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41180.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }
}
