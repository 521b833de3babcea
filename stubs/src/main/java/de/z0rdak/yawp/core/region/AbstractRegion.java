// Stand-in for YAWP de.z0rdak.yawp.core.region.AbstractRegion: a box region (both corners included) with flag
// states, custom NBT data and custom data lists.
package de.z0rdak.yawp.core.region;

import de.z0rdak.yawp.core.flag.RegionFlags;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractRegion {
    private final int minX, minY, minZ, maxX, maxY, maxZ;
    private final RegionFlags flags = new RegionFlags();
    private final class_2487 customData = new class_2487();
    private final Map<String, List<String>> customDataLists = new HashMap<>();

    /** Host: the box spanned by two corners, in any order. */
    public AbstractRegion(class_2338 corner1, class_2338 corner2) {
        minX = Math.min(corner1.method_10263(), corner2.method_10263());
        minY = Math.min(corner1.method_10264(), corner2.method_10264());
        minZ = Math.min(corner1.method_10260(), corner2.method_10260());
        maxX = Math.max(corner1.method_10263(), corner2.method_10263());
        maxY = Math.max(corner1.method_10264(), corner2.method_10264());
        maxZ = Math.max(corner1.method_10260(), corner2.method_10260());
    }

    /** Host: whether the box holds the position. */
    public boolean contains(class_2338 pos) {
        return pos.method_10263() >= minX && pos.method_10263() <= maxX
                && pos.method_10264() >= minY && pos.method_10264() <= maxY
                && pos.method_10260() >= minZ && pos.method_10260() <= maxZ;
    }

    public RegionFlags getFlags() {
        return flags;
    }

    public class_2487 getCustomData() {
        return customData;
    }

    /** The list stored under the key, empty when none is. */
    public List<String> getCustomDataList(String key) {
        return Collections.unmodifiableList(customDataLists.getOrDefault(key, Collections.emptyList()));
    }

    /** Host: stores a list under the key. */
    public void setCustomDataList(String key, List<String> values) {
        customDataLists.put(key, new ArrayList<>(values));
    }
}
