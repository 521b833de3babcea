// The example's `look` verb (host side, not a Minecraft class): Steve, the entities and the blocks
// set or changed since the start.
package example;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4135;

/**
 * Prints Steve's position, effects and non-empty inventory slots, then each other entity with its
 * UUID and position plus goals for mobs, then every block changed since the start, with burn and
 * fuel times where a block entity exists.
 */
final class Look {
    private Look() {}

    static void print(Host host) {
        class_3222 steve = host.steve;
        System.out.printf("[look] Steve at %.1f %.1f %.1f%n", steve.method_23317(), steve.method_23318(), steve.method_23321());
        List<String> effects = new ArrayList<>();
        for (class_1293 effect : steve.method_6026()) effects.add(effect.toString());
        System.out.println("[look]   effects: " + effects);
        List<String> items = new ArrayList<>();
        for (int slot = 0; slot < steve.getInventory().method_5439(); slot++) {
            class_1799 stack = steve.getInventory().method_5438(slot);
            if (!stack.method_7960()) items.add(slot + ": " + stack);
        }
        System.out.println("[look]   inventory: " + items);
        for (class_1297 entity : host.world.method_27909()) {
            if (entity == steve) continue;
            System.out.printf("[look] %s %s at %.1f %.1f %.1f%n", entity.method_5667(), entity, entity.method_23317(), entity.method_23318(), entity.method_23321());
            if (entity instanceof class_1308 mob) {
                List<String> goals = new ArrayList<>();
                for (class_4135 goal : mob.hostGoalSelector().method_35115()) {
                    goals.add(goal.method_19057() + " " + goal.method_19058().getClass().getSimpleName() + (goal.method_19056() ? " (running)" : ""));
                }
                System.out.println("[look]   goals: " + goals);
            }
        }
        for (Map.Entry<class_2338, class_2680> block : host.changedBlocks().entrySet()) {
            net.minecraft.class_2609 fire = host.world.hostBlockEntity(block.getKey());
            System.out.println("[look] block " + Host.pos(block.getKey()) + " " + block.getValue()
                    + (fire == null ? "" : " burnTime " + fire.hostBurnTime() + "/" + fire.hostFuelTime()));
        }
    }
}
