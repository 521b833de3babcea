// Stand-in for Minecraft 1.21.1 net.minecraft.class_1874 (AbstractCookingRecipe), intermediary names; plain behaviour for the example host.
package net.minecraft;

/** A smelting recipe: one input item cooks into the result in cookingTime ticks. */
public class class_1874 implements class_1860<class_9696> {
    private final class_1792 input;
    private final class_1799 result;
    private final int cookingTime;

    class_1874(class_1792 input, class_1799 result, int cookingTime) {
        this.input = input;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean method_8115(class_9696 input, class_1937 world) {
        return input.stack.method_7909() == this.input;
    }

    @Override
    public class_1799 method_8116(class_9696 input, class_5455 registries) {
        return result.method_7972();
    }

    @Override
    public class_3956<?> method_17716() {
        return class_3956.field_17546;
    }

    /** getCookingTime */
    public int method_8167() {
        return cookingTime;
    }
}
