package com.zalvovel.presentation.dashboard;

/**
 * Reordering constants changes their ordinals and the order getEntries() returns.
 */
public enum SubDrawerState {
    Drawers,
    SubDrawers,
    Settings;

    private static final W3.a_2 $ENTRIES = y2.a_2.w(values());

    public static W3.a_2 getEntries() {
        return $ENTRIES;
    }
}
