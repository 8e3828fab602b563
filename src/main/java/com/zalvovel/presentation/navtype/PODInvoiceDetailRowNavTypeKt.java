/*
 * Keeps one PODInvoiceDetailRowNavType, made during class initialization, and returns it from each
 * getter call.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class PODInvoiceDetailRowNavTypeKt{private static final PODInvoiceDetailRowNavType pODInvoiceDetailRowNavType=new PODInvoiceDetailRowNavType(new g_2(9));public static final PODInvoiceDetailRowNavType getPODInvoiceDetailRowNavType(){return pODInvoiceDetailRowNavType;}}
