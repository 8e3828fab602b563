package com.zalvovel.presentation.picking;

import M.D1_2;

import Q.m_2;

import c4.c_2;
import c4.f_2;

import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;

import h0.n_2;

import s4.d_2;

import w.v_2;

// Three-argument sheet content lambda; variant selects which sheet is rendered.
public final class PickByItemDetailTernaryFunction implements f_2 {
    /**
     * Fixed at construction. Values 0 to 2 pick a named sheet; every other value, negatives
     * included, renders the store sheet.
     */
    public final int variant;
    public final PickByItemDetailContract.State state;
    public final c_2 callback;
    public final n_2 store;
    public final d_2 dispatcher;
    public final D1_2 navigator;

    /**
     * The variant is the last constructor parameter but the first field, so it is passed after the
     * navigator.
     */
    public PickByItemDetailTernaryFunction(PickByItemDetailContract.State state, c_2 callback, n_2 store, d_2 dispatcher, D1_2 navigator, int i) {
        this.variant = i;
        this.state = state;
        this.callback = callback;
        this.store = store;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return PickByItemDetailScreenKt.pickDetailSheetContent(this.state, this.callback, this.store, this.dispatcher, this.navigator, (v_2) obj, (m_2) obj2, (Integer) obj3);
            case 1:
                return PickByItemDetailScreenKt.modifyPickDetailSheetContent(this.state, this.callback, this.store, this.dispatcher, this.navigator, (v_2) obj, (m_2) obj2, (Integer) obj3);
            case 2:
                return PickByItemDetailScreenKt.pickItemModifySheetContent(this.state, this.callback, this.store, this.dispatcher, this.navigator, (v_2) obj, (m_2) obj2, (Integer) obj3);
            default:
                return PickByItemDetailScreenKt.pickStoreSheetContent(this.state, this.callback, this.store, this.dispatcher, this.navigator, (v_2) obj, (m_2) obj2, (Integer) obj3);
        }
    }
}
