/*
 * Creates one ShippingSerialRowNavType during class initialization; the getter returns that one
 * shared instance every time.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class ShippingSerialRowNavTypeKt{private static final ShippingSerialRowNavType shippingSerialRowNavType=new ShippingSerialRowNavType(new g_2(9));public static final ShippingSerialRowNavType getShippingSerialRowNavType(){return shippingSerialRowNavType;}}
