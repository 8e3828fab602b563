package com.zalvovel.presentation.counting;

import Q.a0_2;
import Q.m_2;

import c4.c_2;
import c4.e_2;

import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;

/**
 * Unlike the by-partner lambdas, every body here also receives the a0_2 stateHolder.
 */
public final class CountingInceptionStateLambda implements e_2 {
    // Index of the lambda body that invoke() runs.
    public final int selector;
    public final CountingInceptionContract.State state;

    public final c_2 source;
    public final a0_2 stateHolder;

    public CountingInceptionStateLambda(CountingInceptionContract.State state, c_2 onEventCallback, a0_2 stateHolder, int selector) {
        this.selector = selector;
        this.state = state;
        this.source = onEventCallback;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        CountingInceptionContract.State state = this.state;
        c_2 onEventCallback = this.source;
        a0_2 stateHolder = this.stateHolder;
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (selector) {
            case 0:
                return CountingInceptionScreenKt.detailListContent(state, onEventCallback, stateHolder, composer, intValue);
            case 1:
                return CountingInceptionScreenKt.bottomBarContent(state, onEventCallback, stateHolder, composer, intValue);
            // Selector 2 and every unlisted value build the dialogs.
            default:
                return CountingInceptionScreenKt.dialogsContent(state, onEventCallback, stateHolder, composer, intValue);
        }
    }
}
