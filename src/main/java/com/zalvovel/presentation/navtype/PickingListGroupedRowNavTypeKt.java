/*
 * Keeps a single PickingListGroupedRowNavType built during class initialization; the getter hands
 * back that same object each time.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class PickingListGroupedRowNavTypeKt{private static final PickingListGroupedRowNavType pickingListGroupedRowNavType=new PickingListGroupedRowNavType(new g_2(9));public static final PickingListGroupedRowNavType getPickingListGroupedRowNavType(){return pickingListGroupedRowNavType;}}
