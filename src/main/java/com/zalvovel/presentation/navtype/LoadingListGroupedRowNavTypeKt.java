/*
 * Builds a single LoadingListGroupedRowNavType during class initialization; every call to the
 * getter returns that one instance.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class LoadingListGroupedRowNavTypeKt{private static final LoadingListGroupedRowNavType loadingListGroupedRowNavType=new LoadingListGroupedRowNavType(new g_2(9));public static final LoadingListGroupedRowNavType getLoadingListGroupedRowNavType(){return loadingListGroupedRowNavType;}}
