/*
 * Keeps one ShippingRowNavType built at class load and returns that same instance each call.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class ShippingRowNavTypeKt{private static final ShippingRowNavType shippingRowNavType=new ShippingRowNavType(new g_2(9));public static final ShippingRowNavType getShippingRowNavType(){return shippingRowNavType;}}
