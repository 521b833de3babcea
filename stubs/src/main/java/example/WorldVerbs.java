// Example console verbs (host side, not a Minecraft class): setblock X Y Z ID, item X Y Z ID COUNT, tp X Y Z.
package example;

import java.util.Map;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

final class WorldVerbs {
    private WorldVerbs() {}

    static void register(Map<String, Console.Verb> verbs) {
        verbs.put("setblock", (host, a) -> {
            class_2248 block = class_2246.byId(a[3]);
            if (block == null) throw new IllegalArgumentException("unknown block " + a[3]);
            host.world.method_8652(new class_2338(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2])), block.method_9564(), 3);
        });
        verbs.put("item", (host, a) -> {
            class_1542 item = new class_1542(host.world, Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]),
                    new class_1799(class_1792.byId(a[3]), Integer.parseInt(a[4])));
            item.setPickupDelay(10); // the default delay of a dropped stack
            host.world.spawnEntity(item);
        });
        verbs.put("tp", (host, a) -> host.steve.method_5814(Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2])));
    }
}
