// Stand-in for Minecraft 1.21.1 net.minecraft.class_3922 (CampfireBlock), intermediary names; plain behaviour for the example host.
// Its states carry LIT (default true).
package net.minecraft;

public class class_3922 extends class_2248 {
    /** LIT */
    public static final class_2746 field_17352 = class_2746.method_11825("lit");

    class_3922() {
        super(false, true, properties(field_17352, true));
    }
}
