// Stand-in for Minecraft 1.21.1 net.minecraft.class_1291 (StatusEffect), intermediary names; plain behaviour for the example host.
// An effect type known by its id.
package net.minecraft;

public class class_1291 {
    private final String id;

    class_1291(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
