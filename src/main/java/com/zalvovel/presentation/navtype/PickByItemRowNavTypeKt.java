/*
 * Creates one PickByItemRowNavType when the class loads and returns it on every getter call.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class PickByItemRowNavTypeKt{private static final PickByItemRowNavType pickByItemRowNavType=new PickByItemRowNavType(new g_2(9));public static final PickByItemRowNavType getPickByItemRowNavType(){return pickByItemRowNavType;}}
