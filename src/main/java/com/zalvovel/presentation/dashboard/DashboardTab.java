/*
 * Lists the dashboard's two tabs, each with a display title; getEntries returns a list built once
 * from values() in declaration order, Picking then CrossDock.
 */
package com.zalvovel.presentation.dashboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DashboardTab {
    Picking("Picking"),
    CrossDock("Cross Dock");

    private final String title;
    private static final EnumEntries<DashboardTab> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DashboardTab> getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }

    private DashboardTab(String str) {
        this.title = str;
    }
}
