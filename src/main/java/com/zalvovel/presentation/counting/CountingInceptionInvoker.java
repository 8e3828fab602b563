package com.zalvovel.presentation.counting;

import c4.c_2;
import c4.f_2;

import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;

import p.v_2;

import Q.m_2;

/** Row content of the counting inception screen, chosen by {@code index}. */
public final class CountingInceptionInvoker implements f_2 {

    public final int index;

    public final c_2 onEvent;

    public final CountingInceptionContract.State state;

    /**
     * This constructor fixes index at 2, which has no case of its own and so always reaches
     * qualifierActionsRow.
     */
    public CountingInceptionInvoker(c_2 onEvent, CountingInceptionContract.State state) {
        this.index = 2;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int index = this.index;
        v_2 $this$OutlinedTextField = (v_2) obj;
        m_2 content = (m_2) obj2;
        // Unboxing throws NullPointerException if the third argument is null, and
        // ClassCastException if it is not an Integer.
        int changed = ((Integer) obj3).intValue();
        switch (index) {
            case 0:
                return CountingInceptionScreenKt.palletActionsRow(this.onEvent, this.state, $this$OutlinedTextField, content, changed);
            case 1:
                return CountingInceptionScreenKt.serialActionsRow(this.onEvent, this.state, $this$OutlinedTextField, content, changed);
            default:
                return CountingInceptionScreenKt.qualifierActionsRow(this.onEvent, this.state, $this$OutlinedTextField, content, changed);
        }
    }

    /**
     * Any index other than 0 or 1 behaves like 2 and selects qualifierActionsRow.
     */
    public CountingInceptionInvoker(CountingInceptionContract.State state, c_2 onEvent, int index) {
        this.index = index;
        this.state = state;
        this.onEvent = onEvent;
    }
}
