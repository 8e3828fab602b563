/*
 * Builds a single PurchaseOrderListBDRowNavType at class load, so each getter call receives the
 * same shared instance.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class PurchaseOrderListBDRowNavTypeKt{private static final PurchaseOrderListBDRowNavType purchaseOrderListBDRowNavType=new PurchaseOrderListBDRowNavType(new g_2(9));public static final PurchaseOrderListBDRowNavType getPurchaseOrderListBDRowNavType(){return purchaseOrderListBDRowNavType;}}
