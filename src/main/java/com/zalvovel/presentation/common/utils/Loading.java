package com.zalvovel.presentation.common.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Loading {
    INIT,
    LOADING,
    REFRESHING,
    SEARCHING,
    NONE,
    ERROR,
    SUCCESS;
    
    /**
     * This is built once from values() when the class loads, so getEntries returns the same EnumEntries on
     * every call.
     */
    private static final EnumEntries<Loading> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Loading> getEntries() {
        return $ENTRIES;
    }
}
