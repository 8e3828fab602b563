package com.zalvovel.presentation.checking;

import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;

import Q.m_2;
import c4.c_2;
import c4.e_2;

public final class CheckingDetailIndexHandler implements e_2 {
    public final int kind;
    public final CheckingDetailContract.State state;
    public final c_2 callback;
    public final int index;

    /**
     * index comes third and kind fourth. Both are int, so swapping them at a call site still
     * compiles but draws the wrong content or row.
     */
    public CheckingDetailIndexHandler(CheckingDetailContract.State state, c_2 onEvent, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.callback = onEvent;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer;
        int intValue;
        switch (this.kind) {
            case 0:
                {
                    composer = (m_2) obj;
                    intValue = ((Integer) obj2).intValue();
                    CheckingDetailContract.State state = this.state;
                    c_2 onEvent = this.callback;
                    int i = this.index;
                    return CheckingDetailScreenKt.itemRowContent(state, onEvent, i, composer, intValue);
                }
            case 1:
                {
                    composer = (m_2) obj;
                    intValue = ((Integer) obj2).intValue();
                    CheckingDetailContract.State state = this.state;
                    c_2 onEvent = this.callback;
                    int i = this.index;
                    return CheckingDetailScreenKt.itemDetailContent(state, onEvent, i, composer, intValue);
                }
            default:
                {
                    composer = (m_2) obj;
                    intValue = ((Integer) obj2).intValue();
                    CheckingDetailContract.State state = this.state;
                    c_2 onEvent = this.callback;
                    int i = this.index;
                    return CheckingDetailScreenKt.itemActionContent(state, onEvent, i, composer, intValue);
                }
        }
    }
}
