/*
 * Builds one PalletConfirmRowNavType at class load; each getter call returns that same instance.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class PalletConfirmRowNavTypeKt{private static final PalletConfirmRowNavType palletConfirmRowNavType=new PalletConfirmRowNavType(new g_2(9));public static final PalletConfirmRowNavType getPalletConfirmRowNavType(){return palletConfirmRowNavType;}}
