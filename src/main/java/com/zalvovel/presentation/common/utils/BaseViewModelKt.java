/*
 * Holds one public string constant used as a side-effect key.
 */
package com.zalvovel.presentation.common.utils;

public final class BaseViewModelKt {

    public static final String SIDE_EFFECT_KEY = "side_effect_key";
}
