// Stand-in for Minecraft 1.21.1 net.minecraft.class_2363 (AbstractFurnaceBlock), intermediary names; plain behaviour for the example host.
// Also serves as the plain furnace block. Its states carry LIT (default false); the world gives it a class_2609 block entity.
package net.minecraft;

public class class_2363 extends class_2248 {
    /** LIT */
    public static final class_2746 field_11105 = class_2746.method_11825("lit");

    class_2363() {
        super(false, true, properties(field_11105, false));
    }
}
