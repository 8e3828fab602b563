/*
 * Holds a single ShippingDetailSerialRowNavType created when the class initializes, so every
 * getter call shares the same instance.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class ShippingDetailSerialRowNavTypeKt{private static final ShippingDetailSerialRowNavType shippingDetailSerialRowNavType=new ShippingDetailSerialRowNavType(new g_2(9));public static final ShippingDetailSerialRowNavType getShippingDetailSerialRowNavType(){return shippingDetailSerialRowNavType;}}
