/*
 * Adapts the by-partner screen's per-item content to a four-argument function taking an index, a
 * ReceivingDetailCountModel, a composer and an int. The stored state and callback go first,
 * followed by the arguments in the order received. Selector 0 runs detailItemContent, and any
 * other value runs packedDetailItemContent.
 */
package com.zalvovel.presentation.counting;

import Q.m_2;

import c4.c_2;
import c4.g_2;

import com.zalvovel.data.receiving.model.ReceivingDetailCountModel;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;

public final class CountingInceptionByPartnerModelLambda implements g_2 {
    // Index of the lambda body that invoke() runs.
    public final int selector;
    public final CountingInceptionByPartnerContract.State state;

    public final c_2 source;

    public CountingInceptionByPartnerModelLambda(CountingInceptionByPartnerContract.State state, c_2 onEventCallback, int selector) {
        this.selector = selector;
        this.state = state;
        this.source = onEventCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int selector = this.selector;
        CountingInceptionByPartnerContract.State state = this.state;
        c_2 onEventCallback = this.source;
        // The first and last arguments must be non-null Integers and the second a
        // ReceivingDetailCountModel, or a cast or unboxing throws before any content runs.
        int intValue = ((Integer) obj).intValue();
        ReceivingDetailCountModel receivingDetailCountModel = (ReceivingDetailCountModel) obj2;
        m_2 composer = (m_2) obj3;
        int intValue2 = ((Integer) obj4).intValue();
        switch (selector) {
            case 0:
                return CountingInceptionByPartnerScreenKt.detailItemContent(state, onEventCallback, intValue, receivingDetailCountModel, composer, intValue2);
            default:
                return CountingInceptionByPartnerScreenKt.packedDetailItemContent(state, onEventCallback, intValue, receivingDetailCountModel, composer, intValue2);
        }
    }
}
