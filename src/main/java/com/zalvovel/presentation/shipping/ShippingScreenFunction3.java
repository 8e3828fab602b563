package com.zalvovel.presentation.shipping;

import M.D1_2;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;

import w.v_2;
import Q.m_2;
import c4.f_2;
import c4.c_2;
import s4.d_2;

/**
 * Chooses among four content callbacks by id. The state, onEvent, launcher and sheetState fields
 * are fixed at construction and passed unchanged to whichever callback runs.
 */
public final class ShippingScreenFunction3 implements f_2 {
    public final int id;
    public final c_2 onEvent;
    public final d_2 launcher;
    public final D1_2 sheetState;
    public final ShippingContract.State state;

    public ShippingScreenFunction3(ShippingContract.State state, c_2 onEventCallback, d_2 shippingLauncher, D1_2 modalSheetState, int i) {
        this.id = i;
        this.state = state;
        this.onEvent = onEventCallback;
        this.launcher = shippingLauncher;
        this.sheetState = modalSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                return ShippingScreenKt.composableContentLambda0(this.state, this.onEvent, this.launcher, this.sheetState, (v_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 1:
                return ShippingScreenKt.composableContentLambda1(this.state, this.onEvent, this.launcher, this.sheetState, (v_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 2:
                return ShippingScreenKt.composableContentLambda2(this.state, this.onEvent, this.launcher, this.sheetState, (v_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                return ShippingScreenKt.composableContentLambda3(this.state, this.onEvent, this.launcher, this.sheetState, (v_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
