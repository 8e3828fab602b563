/*
 * Keeps one CycleRowNavType, built at class load, and returns that same instance from its getter.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class CycleRowNavTypeKt {

    private static final CycleRowNavType cycleRowNavType = new CycleRowNavType(new g_2(9));

    public static final CycleRowNavType getCycleRowNavType() {
        return cycleRowNavType;
    }
}
