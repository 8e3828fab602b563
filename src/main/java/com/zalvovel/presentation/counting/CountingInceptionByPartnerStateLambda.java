/*
 * Adapts the by-partner header rows to a function of a row scope, a composer and an int. It needs
 * only the stored state and no callback. Selector 0 draws headerRowContent, and any other value
 * draws packedHeaderRowContent.
 */
package com.zalvovel.presentation.counting;

import Q.m_2;

import c4.f_2;

import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;

import p.v_2;

public final class CountingInceptionByPartnerStateLambda implements f_2 {
    // Index of the lambda body that invoke() runs.
    public final int selector;
    public final CountingInceptionByPartnerContract.State state;

    public CountingInceptionByPartnerStateLambda(CountingInceptionByPartnerContract.State state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int selector = this.selector;
        CountingInceptionByPartnerContract.State state = this.state;
        // The first argument must already be the row-scope type that both header functions take,
        // or the cast throws.
        v_2 rowScope = (v_2) obj;
        m_2 composer = (m_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (selector) {
            case 0:
                return CountingInceptionByPartnerScreenKt.headerRowContent(state, rowScope, composer, intValue);
            default:
                return CountingInceptionByPartnerScreenKt.packedHeaderRowContent(state, rowScope, composer, intValue);
        }
    }
}
