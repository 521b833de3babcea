// Stand-in for YAWP de.z0rdak.yawp.api.FlagEvaluator: a flag check answers with the state of the region holding the position.
package de.z0rdak.yawp.api;

import de.z0rdak.yawp.api.events.region.FlagCheckEvent;
import de.z0rdak.yawp.core.flag.FlagState;
import de.z0rdak.yawp.core.region.AbstractRegion;
import de.z0rdak.yawp.data.region.RegionDataManager;

public final class FlagEvaluator {
    private FlagEvaluator() {
    }

    /** ALLOWED where no region holds the position; otherwise the region's state for the flag (UNDEFINED when unset). */
    public static FlagState processCheck(FlagCheckEvent event) {
        AbstractRegion region = RegionDataManager.get().regionAt(event.getPos());
        if (region == null) {
            return FlagState.ALLOWED;
        }
        return region.getFlags().flagState(event.getRegionFlag().name());
    }
}
