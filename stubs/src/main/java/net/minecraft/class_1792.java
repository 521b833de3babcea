// Stand-in for Minecraft 1.21.1 net.minecraft.class_1792 (Item), intermediary names; plain behaviour for the example host.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_1792 {
    private static final Map<String, class_1792> ITEMS = new ConcurrentHashMap<>();

    private final String id;
    /** Max stack size: 1 for tools and filled buckets, 64 otherwise. */
    final int maxCount;

    private class_1792(String id) {
        this.id = id;
        String path = id.substring(id.indexOf(':') + 1);
        boolean single = path.endsWith("_pickaxe") || path.endsWith("_axe") || path.endsWith("_shovel")
                || path.endsWith("_hoe") || path.endsWith("_sword") || path.endsWith("_bucket");
        this.maxCount = single ? 1 : 64;
    }

    /** Host: the item with this id (one instance per id); "stone" means "minecraft:stone". */
    public static class_1792 byId(String id) {
        String full = id.indexOf(':') < 0 ? "minecraft:" + id : id;
        return ITEMS.computeIfAbsent(full, class_1792::new);
    }

    /** Host: the item's id, e.g. "minecraft:stone". */
    public String getId() {
        return id;
    }
}
