// Stand-in for Minecraft 1.21.1 net.minecraft.class_1863 (RecipeManager), intermediary names; plain behaviour for the example host.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** A small table of vanilla crafting (shaped and shapeless) and smelting recipes. */
public class class_1863 {
    private static final Set<class_1792> PLANKS = Set.of(item("oak_planks"), item("birch_planks"));

    /**
     * A fixed table, unlike Minecraft, which loads recipes from data packs; sticks here take only
     * oak or birch planks and torches only coal.
     */
    private final List<class_8786<?>> recipes = List.of(
            new class_8786<>(new Shapeless(List.of(Set.of(item("oak_log"))), stack("oak_planks", 4))),
            new class_8786<>(new Shapeless(List.of(Set.of(item("birch_log"))), stack("birch_planks", 4))),
            new class_8786<>(new Shaped(new String[] {"#", "#"}, Map.of('#', PLANKS), stack("stick", 4))),
            new class_8786<>(new Shaped(new String[] {"C", "|"}, Map.of('C', Set.of(item("coal")), '|', Set.of(item("stick"))), stack("torch", 4))),
            new class_8786<>(new class_1874(item("iron_ore"), stack("iron_ingot", 1), 200)),
            new class_8786<>(new class_1874(item("cobblestone"), stack("stone", 1), 200)));

    /** getFirstMatch: the first recipe of the type that matches the input. */
    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        for (class_8786<?> entry : recipes) {
            if (entry.comp_1933().method_17716() == type && ((class_1860<I>) entry.comp_1933()).method_8115(input, world)) {
                return Optional.of((class_8786<T>) entry);
            }
        }
        return Optional.empty();
    }

    private static class_1792 item(String path) {
        return class_1792.byId("minecraft:" + path);
    }

    private static class_1799 stack(String path, int count) {
        return new class_1799(item(path), count);
    }

    /** The trimmed grid has the pattern's size and each cell holds one of its key's items (' ' = empty). */
    private record Shaped(String[] pattern, Map<Character, Set<class_1792>> key, class_1799 result) implements class_3955 {
        @Override
        public boolean method_8115(class_9694 input, class_1937 world) {
            if (input.width != pattern[0].length() || input.height != pattern.length) {
                return false;
            }
            // Only the pattern as written is tried, while Minecraft also matches its mirror image.
            for (int y = 0; y < input.height; y++) {
                for (int x = 0; x < input.width; x++) {
                    Set<class_1792> ingredient = key.get(pattern[y].charAt(x));
                    class_1799 stack = input.stacks.get(x + y * input.width);
                    boolean fits = ingredient == null ? stack.method_7960() : ingredient.contains(stack.method_7909());
                    if (!fits) {
                        return false;
                    }
                }
            }
            return true;
        }

        @Override
        public class_1799 method_8116(class_9694 input, class_5455 registries) {
            return result.method_7972();
        }
    }

    /** Each non-empty stack uses up one ingredient, in any position, and none is left over. */
    private record Shapeless(List<Set<class_1792>> ingredients, class_1799 result) implements class_3955 {
        @Override
        public boolean method_8115(class_9694 input, class_1937 world) {
            List<Set<class_1792>> left = new ArrayList<>(ingredients);
            for (class_1799 stack : input.stacks) {
                if (stack.method_7960()) {
                    continue;
                }
                boolean used = false;
                // Each stack takes the first remaining ingredient that holds its item. Minecraft
                // searches for any full assignment, so it can match grids that fail here.
                for (Iterator<Set<class_1792>> it = left.iterator(); it.hasNext() && !used; ) {
                    if (it.next().contains(stack.method_7909())) {
                        it.remove();
                        used = true;
                    }
                }
                if (!used) {
                    return false;
                }
            }
            return left.isEmpty();
        }

        @Override
        public class_1799 method_8116(class_9694 input, class_5455 registries) {
            return result.method_7972();
        }
    }
}
