// Stand-in for Minecraft 1.21.1 net.minecraft.class_3917 (ScreenHandlerType), intermediary names; plain behaviour for the example host.
package net.minecraft;

import java.util.concurrent.atomic.AtomicReference;

public class class_3917<T extends class_1703> {
    /** GENERIC_9X1 .. GENERIC_9X6, registered as minecraft:generic_9x1 .. generic_9x6 */
    public static final class_3917<class_1707> field_18664 = generic(1);
    public static final class_3917<class_1707> field_18665 = generic(2);
    public static final class_3917<class_1707> field_17326 = generic(3);
    public static final class_3917<class_1707> field_18666 = generic(4);
    public static final class_3917<class_1707> field_18667 = generic(5);
    public static final class_3917<class_1707> field_17327 = generic(6);

    public class_3917(class_3918<T> factory, class_7699 features) {
    }

    /** A chest type of the given rows whose handlers hold a fresh inventory of rows x 9. */
    private static class_3917<class_1707> generic(int rows) {
        AtomicReference<class_3917<class_1707>> type = new AtomicReference<>();
        type.set(new class_3917<>((syncId, playerInventory) ->
                new class_1707(type.get(), syncId, playerInventory, new class_1277(rows * 9), rows), class_7699.method_45397()));
        return class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("minecraft", "generic_9x" + rows), type.get());
    }

    /** Factory */
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
