/*
 * Wraps the by-partner screen's top-bar and bottom-bar action content as a function of a row
 * scope, a composer and an int. No selector is passed in. The constructor that is called fixes it,
 * and invoke then routes to topBarActions or bottomBarActions with the stored callback and state.
 */
package com.zalvovel.presentation.counting;

import Q.m_2;

import c4.c_2;
import c4.f_2;

import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;

import p.v_2;

public final class CountingInceptionByPartnerLambda implements f_2 {
    // Index of the lambda body that invoke() runs.
    public final int selector;

    public final c_2 source;
    public final CountingInceptionByPartnerContract.State state;

    /**
     * Callback-first argument order sets selector 0, so invoke runs topBarActions.
     */
    public CountingInceptionByPartnerLambda(c_2 onEventCallback, CountingInceptionByPartnerContract.State state) {
        this.selector = 0;
        this.source = onEventCallback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int selector = this.selector;
        CountingInceptionByPartnerContract.State state = this.state;
        c_2 onEventCallback = this.source;
        v_2 rowScope = (v_2) obj;
        m_2 composer = (m_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (selector) {
            case 0:
                return CountingInceptionByPartnerScreenKt.topBarActions(onEventCallback, state, rowScope, composer, intValue);
            default:
                return CountingInceptionByPartnerScreenKt.bottomBarActions(onEventCallback, state, rowScope, composer, intValue);
        }
    }

    /**
     * State-first argument order sets selector 1, so invoke runs bottomBarActions. Swapping the
     * two arguments at construction therefore switches which bar is drawn.
     */
    public CountingInceptionByPartnerLambda(CountingInceptionByPartnerContract.State state, c_2 onEventCallback) {
        this.selector = 1;
        this.state = state;
        this.source = onEventCallback;
    }
}
