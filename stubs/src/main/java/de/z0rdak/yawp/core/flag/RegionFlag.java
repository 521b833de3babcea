// Stand-in for YAWP de.z0rdak.yawp.core.flag.RegionFlag: the flags the mod checks (looked up by name()).
package de.z0rdak.yawp.core.flag;

public enum RegionFlag {
    BREAK_BLOCKS,
    REPLACE_BLOCK
}
