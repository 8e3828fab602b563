/*
 * Holds one ManualPutawayRowNavType created at class load; the getter always returns that
 * instance.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class ManualPutawayRowNavTypeKt{private static final ManualPutawayRowNavType manualPutawayRowNavType=new ManualPutawayRowNavType(new g_2(9));public static final ManualPutawayRowNavType getManualPutawayRowNavType(){return manualPutawayRowNavType;}}
