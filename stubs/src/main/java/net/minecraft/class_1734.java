// Stand-in for Minecraft 1.21.1 net.minecraft.class_1734 (CraftingResultSlot), intermediary names; plain behaviour for the example host.
package net.minecraft;

/** The result slot of a crafting grid: taking the result uses up one of each grid ingredient. */
public class class_1734 extends class_1735 {
    private final class_8566 input;

    public class_1734(class_1657 player, class_8566 input, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.input = input;
    }

    /** onTakeItem: each grid change makes the handler match the recipe again. */
    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        for (int i = 0; i < input.method_5439(); i++) {
            class_1799 ingredient = input.method_5438(i);
            if (!ingredient.method_7960()) {
                class_1799 rest = ingredient.method_7972();
                rest.method_7933(-1);
                input.method_5447(i, rest.method_7960() ? class_1799.field_8037 : rest);
            }
        }
    }
}
