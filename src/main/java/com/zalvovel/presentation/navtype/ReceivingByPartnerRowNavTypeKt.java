/*
 * Creates a single ReceivingByPartnerRowNavType when the class loads; every getter call returns
 * that same shared instance.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class ReceivingByPartnerRowNavTypeKt{private static final ReceivingByPartnerRowNavType receivingByPartnerRowNavType=new ReceivingByPartnerRowNavType(new g_2(9));public static final ReceivingByPartnerRowNavType getReceivingByPartnerRowNavType(){return receivingByPartnerRowNavType;}}
