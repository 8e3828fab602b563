/*
 * Holds a single PalletInventoryRowNavType created once at class load and shared by every getter
 * call.
 */
package com.zalvovel.presentation.navtype;

import p2.g_2;

public final class PalletInventoryRowNavTypeKt{private static final PalletInventoryRowNavType palletInventoryRowNavType=new PalletInventoryRowNavType(new g_2(9));public static final PalletInventoryRowNavType getPalletInventoryRowNavType(){return palletInventoryRowNavType;}}
