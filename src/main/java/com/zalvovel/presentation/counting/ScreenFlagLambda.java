package com.zalvovel.presentation.counting;

import Q.m_2;

import c4.a_2;
import c4.e_2;

import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnScreenKt;

/**
 * One action-button builder shape shared by three screens.
 */
public final class ScreenFlagLambda implements e_2 {
    public final a_2 action;
    public final boolean flag;
    // Index of the lambda body that invoke() runs.
    public final int selector;

    public ScreenFlagLambda(boolean flag, a_2 action, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        a_2 action = this.action;
        boolean flag = this.flag;
        // Both arguments are cast before the switch, so wrong types throw for every selector.
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (selector) {
            case 0:
                return CountingDetailScreenKt.actionButtonContent(flag, action, composer, intValue);
            case 1:
                return PalletConfirmScreenKt.actionButtonContent(flag, action, composer, intValue);
            // Selector 0 is counting detail and 1 is pallet confirm. Anything else goes to the
            // return screen.
            default:
                return ReturnScreenKt.actionButtonContent(flag, action, composer, intValue);
        }
    }
}
