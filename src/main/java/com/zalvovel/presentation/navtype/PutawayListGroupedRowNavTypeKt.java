/*
 * Holds one PutawayListGroupedRowNavType, constructed once during class initialization, and the
 * getter returns that object every time.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class PutawayListGroupedRowNavTypeKt{private static final PutawayListGroupedRowNavType putawayListGroupedRowNavType=new PutawayListGroupedRowNavType(new g_2(9));public static final PutawayListGroupedRowNavType getPutawayListGroupedRowNavType(){return putawayListGroupedRowNavType;}}
