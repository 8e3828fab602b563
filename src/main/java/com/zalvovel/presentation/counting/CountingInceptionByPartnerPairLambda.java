/*
 * Adapts three by-partner screen sections to a function of a composer and an int, passing the
 * stored state and callback ahead of those two arguments. Selector 0 picks detailListContent and 1
 * picks packedListContent, and any other value picks dialogsContent.
 */
package com.zalvovel.presentation.counting;

import Q.m_2;

import c4.c_2;
import c4.e_2;

import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;

public final class CountingInceptionByPartnerPairLambda implements e_2 {
    // Index of the lambda body that invoke() runs.
    public final int selector;
    public final CountingInceptionByPartnerContract.State state;

    public final c_2 source;

    public CountingInceptionByPartnerPairLambda(CountingInceptionByPartnerContract.State state, c_2 onEventCallback, int selector) {
        this.selector = selector;
        this.state = state;
        this.source = onEventCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        CountingInceptionByPartnerContract.State state = this.state;
        c_2 onEventCallback = this.source;
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (selector) {
            case 0:
                return CountingInceptionByPartnerScreenKt.detailListContent(state, onEventCallback, composer, intValue);
            case 1:
                return CountingInceptionByPartnerScreenKt.packedListContent(state, onEventCallback, composer, intValue);
            // Any selector of 2 or more, and any negative one, falls through to dialogsContent.
            default:
                return CountingInceptionByPartnerScreenKt.dialogsContent(state, onEventCallback, composer, intValue);
        }
    }
}
