// Stand-in for Minecraft 1.21.1 net.minecraft.class_1352 (Goal), intermediary names; plain behaviour for the example host.
package net.minecraft;

public abstract class class_1352 {
    /** canStart */
    public abstract boolean method_6264();

    /** shouldContinue: by default, as long as it could start */
    public boolean method_6266() {
        return method_6264();
    }

    /** start */
    public void method_6269() {
    }

    /** tick */
    public void method_6268() {
    }

    /** stop */
    public void method_6270() {
    }
}
