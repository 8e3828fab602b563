/*
 * Adapts one action-button content function from three screens to Function2 over a Composer and an
 * int, supplying the stored flag and Function0 action first. Selector 0 uses the counting-detail
 * screen's version and 1 the pallet-confirm screen's. Any other value uses the return screen's
 * version.
 */
package com.zalvovel.presentation.counting;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnScreenKt;

public final class ScreenFlagLambda implements Function2 {
    public final Function0 action;
    public final boolean flag;
    // Index of the lambda body that invoke() runs.
    public final int selector;

    /**
     * The constructor takes flag, then action, then selector, and invoke passes flag and action in
     * that same order.
     */
    public ScreenFlagLambda(boolean flag, Function0 action, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        Function0 action = this.action;
        boolean flag = this.flag;
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, because unboxing null throws
        // NullPointerException.
        int intValue = ((Integer) obj2).intValue();
        switch (selector) {
            case 0:
                return CountingDetailScreenKt.actionButtonContent(flag, action, composer, intValue);
            case 1:
                return PalletConfirmScreenKt.actionButtonContent(flag, action, composer, intValue);
            default:
                return ReturnScreenKt.actionButtonContent(flag, action, composer, intValue);
        }
    }
}
