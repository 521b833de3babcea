// Stand-in for YAWP de.z0rdak.yawp.data.region.RegionDataManager: the regions of the host's one world.
package de.z0rdak.yawp.data.region;

import de.z0rdak.yawp.core.region.AbstractRegion;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import java.util.ArrayList;
import java.util.List;

public final class RegionDataManager {
    private static final RegionDataManager INSTANCE = new RegionDataManager();

    private final List<AbstractRegion> regions = new ArrayList<>();

    private RegionDataManager() {
    }

    public static RegionDataManager get() {
        return INSTANCE;
    }

    /** The region holding the position, or null. The host has one world, so every region belongs to it. */
    public AbstractRegion getRegionAt(class_1937 world, class_2338 pos) {
        return regionAt(pos);
    }

    /** The first region added that holds the position, or null (also used by FlagEvaluator). */
    public AbstractRegion regionAt(class_2338 pos) {
        for (AbstractRegion region : regions) {
            if (region.contains(pos)) {
                return region;
            }
        }
        return null;
    }

    /** Host: adds a region. */
    public void addRegion(AbstractRegion region) {
        regions.add(region);
    }

    /** Host: removes every region. */
    public void clear() {
        regions.clear();
    }
}
