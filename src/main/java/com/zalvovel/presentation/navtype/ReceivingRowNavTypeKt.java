/*
 * Holds one ReceivingRowNavType made at class load; the getter always returns it.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class ReceivingRowNavTypeKt{private static final ReceivingRowNavType receivingRowNavType=new ReceivingRowNavType(new g_2(9));public static final ReceivingRowNavType getReceivingRowNavType(){return receivingRowNavType;}}
