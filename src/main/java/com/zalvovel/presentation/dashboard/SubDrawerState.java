/*
 * Names three drawer views, Drawers, SubDrawers and Settings; getEntries returns them in
 * declaration order.
 */
package com.zalvovel.presentation.dashboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubDrawerState {
    Drawers,
    SubDrawers,
    Settings;

    private static final EnumEntries<SubDrawerState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SubDrawerState> getEntries() {
        return $ENTRIES;
    }
}
