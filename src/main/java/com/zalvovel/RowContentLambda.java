/*
 * Two-argument callback that sends route 0 to MainActivityKt.downloadDialogContent and every other
 * route to ShippingScreenKt.shippingRowItem. Each constructor fixes its route and spreads its
 * values over the same seven fields, so a field's content depends on the route; for example, arg2
 * holds a state in route 0 but the ShippingRow in route 1. invoke unboxes its second argument with
 * intValue, so a null there throws NullPointerException. $mode passes unchanged to both targets.
 */
package com.zalvovel;

import Q.a0_2;

import c4.e_2;

import com.zalvovel.data.shipping.models.ShippingRow;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

public final class RowContentLambda implements e_2 {
    public final Object function5;
    public final c4.a_2 function7;
    public final int $dispatchIndex;
    public final int $mode;
    public final c4.a_2 arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Route 1 passes arg2 first and arg1 second, and passes function7 ahead of arg3, which is
        // why its constructor fills the fields in that order.
        switch (this.$dispatchIndex) {
            case 0:
                return MainActivityKt.downloadDialogContent(this.arg1, (a0_2) this.arg2, (a0_2) this.arg3, (a0_2) this.arg4, (a0_2) this.function5, this.function7, this.$mode, (Q.m_2) composer, ((Integer) changed).intValue());
            default:
                return ShippingScreenKt.shippingRowItem((ShippingRow) this.arg2, this.arg1, this.function7, (c4.a_2) this.arg3, (c4.a_2) this.arg4, (c4.a_2) this.function5, this.$mode, (Q.m_2) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Fixes route 0; the fourth state goes into function5 and the second callback into function7,
     * the slots route 0 reads last.
     */
    public RowContentLambda(c4.a_2 firstCallback, a0_2 firstState, a0_2 secondState, a0_2 thirdState, a0_2 fourthState, c4.a_2 secondCallback, int mode) {
        this.$dispatchIndex = 0;
        this.arg1 = firstCallback;
        this.arg2 = firstState;
        this.arg3 = secondState;
        this.arg4 = thirdState;
        this.function5 = fourthState;
        this.function7 = secondCallback;
        this.$mode = mode;
    }

    /**
     * Fixes route 1: the row goes into arg2 and the five callbacks into the remaining object
     * fields, in the order route 1 reads them.
     */
    public RowContentLambda(ShippingRow shippingRow, c4.a_2 firstCallback, c4.a_2 secondCallback, c4.a_2 thirdCallback, c4.a_2 fourthCallback, c4.a_2 fifthCallback, int mode) {
        this.$dispatchIndex = 1;
        this.arg2 = shippingRow;
        this.arg1 = firstCallback;
        this.function7 = secondCallback;
        this.arg3 = thirdCallback;
        this.arg4 = fourthCallback;
        this.function5 = fifthCallback;
        this.$mode = mode;
    }
}
