/*
 * Creates one CheckingListGroupedRowNavType when the class is loaded, and the getter returns that
 * same shared instance each time.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class CheckingListGroupedRowNavTypeKt{private static final CheckingListGroupedRowNavType checkingListGroupedRowNavType=new CheckingListGroupedRowNavType(new g_2(9));public static final CheckingListGroupedRowNavType getCheckingListGroupedRowNavType(){return checkingListGroupedRowNavType;}}
