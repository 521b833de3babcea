// Stand-in for YAWP de.z0rdak.yawp.core.flag.FlagState: the state a region gives a flag.
package de.z0rdak.yawp.core.flag;

public enum FlagState {
    ALLOWED,
    DENIED,
    UNDEFINED
}
