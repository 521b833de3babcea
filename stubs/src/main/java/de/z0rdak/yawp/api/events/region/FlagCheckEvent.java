// Stand-in for YAWP de.z0rdak.yawp.api.events.region.FlagCheckEvent: which flag is checked, where, and for whom.
package de.z0rdak.yawp.api.events.region;

import de.z0rdak.yawp.core.flag.RegionFlag;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;

public class FlagCheckEvent {
    private final class_2338 pos;
    private final RegionFlag regionFlag;

    /** player may be null (a check without a player) */
    public FlagCheckEvent(class_2338 pos, RegionFlag regionFlag, class_5321<class_1937> dimension, class_1657 player) {
        this.pos = pos;
        this.regionFlag = regionFlag;
    }

    public class_2338 getPos() {
        return pos;
    }

    public RegionFlag getRegionFlag() {
        return regionFlag;
    }
}
