package com.zalvovel.presentation.counting;

import Q.m_2;

import c4.f_2;

import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;

import p.v_2;

/**
 * Row content for the inception screen that needs only the state.
 */
public final class CountingInceptionViewLambda implements f_2 {
    // Index of the lambda body that invoke() runs.
    public final int selector;
    public final CountingInceptionContract.State state;

    public CountingInceptionViewLambda(CountingInceptionContract.State state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int selector = this.selector;
        CountingInceptionContract.State state = this.state;
        v_2 rowScope = (v_2) obj;
        m_2 composer = (m_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (selector) {
            case 0:
                return CountingInceptionScreenKt.headerRowContent(state, rowScope, composer, intValue);
            // Any selector other than 0 builds the summary row.
            default:
                return CountingInceptionScreenKt.summaryRowContent(state, rowScope, composer, intValue);
        }
    }
}
