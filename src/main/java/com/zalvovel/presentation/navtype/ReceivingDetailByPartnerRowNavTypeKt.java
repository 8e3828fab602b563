/*
 * Keeps one ReceivingDetailByPartnerRowNavType, built once as the class is initialized, and
 * returns that same instance from every getter call.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class ReceivingDetailByPartnerRowNavTypeKt{private static final ReceivingDetailByPartnerRowNavType receivingDetailByPartnerRowNavType=new ReceivingDetailByPartnerRowNavType(new g_2(9));public static final ReceivingDetailByPartnerRowNavType getReceivingDetailByPartnerRowNavType(){return receivingDetailByPartnerRowNavType;}}
