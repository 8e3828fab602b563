package com.zalvovel.presentation.dashboard;

/**
 * Declaration order sets the ordinals and the order getEntries() returns. The title is display
 * text and differs from the constant name.
 */
public enum DashboardTab {
    Picking("Picking"),
    CrossDock("Cross Dock");

    private final String title;
    private static final W3.a_2 $ENTRIES = y2.a_2.w(values());

    public static W3.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }

    private DashboardTab(String str) {
        this.title = str;
    }
}
