/*
 * Creates a single PODInvoiceByCustomerRowNavType when the class initializes, so every getter call
 * shares the same object.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class PODInvoiceByCustomerRowNavTypeKt{private static final PODInvoiceByCustomerRowNavType pODInvoiceByCustomerRowNavType=new PODInvoiceByCustomerRowNavType(new g_2(9));public static final PODInvoiceByCustomerRowNavType getPODInvoiceByCustomerRowNavType(){return pODInvoiceByCustomerRowNavType;}}
