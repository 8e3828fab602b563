package com.zalvovel.presentation.checking;

import M.D1_2;

import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;

import w.v_2;
import h0.n_2;
import s4.d_2;
import Q.m_2;
import c4.f_2;
import c4.c_2;

/**
 * Holds everything a sheet body needs. Kind 0 draws the confirm content and any other value draws
 * the edit content.
 */
public final class CheckingDetailRowRenderer implements f_2 {
    public final int kind;
    public final CheckingDetailContract.State state;
    public final c_2 callback;
    public final n_2 firstListener;
    public final n_2 secondListener;
    public final d_2 owner;
    public final D1_2 data;

    public CheckingDetailRowRenderer(CheckingDetailContract.State state, c_2 onEvent, n_2 firstListener, n_2 secondListener, d_2 owner, D1_2 sheetState, int i) {
        this.kind = i;
        this.state = state;
        this.callback = onEvent;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.owner = owner;
        this.data = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    v_2 scope = (v_2) obj;
                    m_2 composer = (m_2) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    CheckingDetailContract.State state = this.state;
                    c_2 onEvent = this.callback;
                    n_2 firstListener = this.firstListener;
                    n_2 secondListener = this.secondListener;
                    d_2 owner = this.owner;
                    D1_2 sheetState = this.data;
                    // The six stored values go first and the three call arguments last, and both
                    // branches keep that order.
                    return CheckingDetailScreenKt.confirmSheetContent(state, onEvent, firstListener, secondListener, owner, sheetState, scope, composer, intValue);
                }
            default:
                {
                    v_2 scope = (v_2) obj;
                    m_2 composer = (m_2) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    CheckingDetailContract.State state = this.state;
                    c_2 onEvent = this.callback;
                    n_2 firstListener = this.firstListener;
                    n_2 secondListener = this.secondListener;
                    d_2 owner = this.owner;
                    D1_2 sheetState = this.data;
                    return CheckingDetailScreenKt.editSheetContent(state, onEvent, firstListener, secondListener, owner, sheetState, scope, composer, intValue);
                }
        }
    }
}
