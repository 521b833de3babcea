// Stand-in for YAWP de.z0rdak.yawp.core.flag.RegionFlags: a region's flag states by flag name.
package de.z0rdak.yawp.core.flag;

import java.util.HashMap;
import java.util.Map;

public class RegionFlags {
    private final Map<String, FlagState> states = new HashMap<>();

    /** The state set for the flag, UNDEFINED when the region leaves it unset. */
    public FlagState flagState(String flagName) {
        return states.getOrDefault(flagName, FlagState.UNDEFINED);
    }

    /** Host: sets (or, with null, unsets) a flag's state. */
    public void setState(String flagName, FlagState state) {
        if (state == null) {
            states.remove(flagName);
        } else {
            states.put(flagName, state);
        }
    }
}
