/*
 * Builds one ReceivingDetailRowNavType during class initialization and shares it across all getter
 * calls.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class ReceivingDetailRowNavTypeKt{private static final ReceivingDetailRowNavType receivingDetailRowNavType=new ReceivingDetailRowNavType(new g_2(9));public static final ReceivingDetailRowNavType getReceivingDetailRowNavType(){return receivingDetailRowNavType;}}
