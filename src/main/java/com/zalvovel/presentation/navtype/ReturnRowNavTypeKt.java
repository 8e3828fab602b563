/*
 * Creates one ReturnRowNavType at class load and returns it from every getter.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class ReturnRowNavTypeKt{private static final ReturnRowNavType returnRowNavType=new ReturnRowNavType(new g_2(9));public static final ReturnRowNavType getReturnRowNavType(){return returnRowNavType;}}
