package com.zalvovel.presentation.checking;

import M.D1_2;

import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import com.zalvovel.presentation.common.utils.UiState;
import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;

import w.v_2;
import h0.n_2;
import s4.d_2;
import Q.m_2;
import c4.f_2;
import c4.c_2;

/**
 * One renderer serves the bottom sheets of four screens. uiState is kept as UiState and only cast
 * inside invoke, so the kind and the state type a caller passes must agree.
 */
public final class CheckingDetailContentRenderer implements f_2 {
    public final int kind;
    public final UiState uiState;
    public final c_2 callback;
    public final n_2 listener;
    public final d_2 owner;
    public final D1_2 data;

    public CheckingDetailContentRenderer(UiState state, c_2 onEvent, n_2 listener, d_2 owner, D1_2 sheetState, int i) {
        this.kind = i;
        this.uiState = state;
        this.callback = onEvent;
        this.listener = listener;
        this.owner = owner;
        this.data = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    // The cast runs on every invoke. A state of the wrong type fails here with
                    // ClassCastException, not when the renderer is built.
                    CheckingDetailContract.State state = (CheckingDetailContract.State) this.uiState;
                    v_2 scope = (v_2) obj;
                    m_2 composer = (m_2) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    c_2 onEvent = this.callback;
                    n_2 listener = this.listener;
                    d_2 owner = this.owner;
                    D1_2 sheetState = this.data;
                    // listener, owner and sheetState go in this order, ahead of the three call
                    // arguments, in every branch.
                    return CheckingDetailScreenKt.bottomSheetContent(state, onEvent, listener, owner, sheetState, scope, composer, intValue);
                }
            case 1:
                {
                    // Kind 1 needs a CycleDetailContract.State; the fully qualified name keeps it
                    // apart from the checking contract.
                    com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract.State state = (com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract.State) this.uiState;
                    v_2 scope = (v_2) obj;
                    m_2 composer = (m_2) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    c_2 onEvent = this.callback;
                    n_2 listener = this.listener;
                    d_2 owner = this.owner;
                    D1_2 sheetState = this.data;
                    return CycleDetailScreenKt.bottomSheetContent(state, onEvent, listener, owner, sheetState, scope, composer, intValue);
                }
            case 2:
                {
                    // The claim sheet is called editClaimSheetContent, not bottomSheetContent, but
                    // it takes the same argument order.
                    PODInvoiceClaimDetailContract.State state = (PODInvoiceClaimDetailContract.State) this.uiState;
                    v_2 scope = (v_2) obj;
                    m_2 composer = (m_2) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    c_2 onEvent = this.callback;
                    n_2 listener = this.listener;
                    d_2 owner = this.owner;
                    D1_2 sheetState = this.data;
                    return PODInvoiceClaimDetailScreenKt.editClaimSheetContent(state, onEvent, listener, owner, sheetState, scope, composer, intValue);
                }
            // Any kind other than 0, 1 or 2 needs a PODInvoiceDetailContract.State. Kinds outside
            // the range therefore also cast to this type.
            default:
                {
                    PODInvoiceDetailContract.State state = (PODInvoiceDetailContract.State) this.uiState;
                    v_2 scope = (v_2) obj;
                    m_2 composer = (m_2) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    c_2 onEvent = this.callback;
                    n_2 listener = this.listener;
                    d_2 owner = this.owner;
                    D1_2 sheetState = this.data;
                    return PODInvoiceDetailScreenKt.sheetContent(state, onEvent, listener, owner, sheetState, scope, composer, intValue);
                }
        }
    }
}
