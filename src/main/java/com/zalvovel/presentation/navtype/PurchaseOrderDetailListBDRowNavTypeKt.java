/*
 * Creates one PurchaseOrderDetailListBDRowNavType when the class is first initialized, and every
 * call to its getter returns that shared instance.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class PurchaseOrderDetailListBDRowNavTypeKt{private static final PurchaseOrderDetailListBDRowNavType purchaseOrderDetailListBDRowNavType=new PurchaseOrderDetailListBDRowNavType(new g_2(9));public static final PurchaseOrderDetailListBDRowNavType getPurchaseOrderDetailListBDRowNavType(){return purchaseOrderDetailListBDRowNavType;}}
