package com.zalvovel.presentation.common.utils;

import W3.a_2;

public enum Loading {
    INIT,
    LOADING,
    REFRESHING,
    SEARCHING,
    NONE;
    
    /**
     * This is built once from values() when the class loads, so getEntries returns the same a_2 on
     * every call.
     */
    private static final a_2 $ENTRIES = y2.a_2.w(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
