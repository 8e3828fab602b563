/*
 * Defers a selection or long-click on one ReceivingDetailCountModel as a no-argument function over
 * the stored callback and model. Selectors 0 and 1 route to the by-partner screen's packed and
 * plain item selection, and 2 routes to the counting-inception screen's selection. Any other value
 * routes to the counting-inception long-click handler.
 */
package com.zalvovel.presentation.counting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zalvovel.data.receiving.model.ReceivingDetailCountModel;

public final class CountingInceptionModelLambda implements Function0<Object> {
    // Index of the lambda body that invoke() runs.
    public final int selector;

    public final ReceivingDetailCountModel model;

    public final Function1 source;

    public CountingInceptionModelLambda(Function1 onEventCallback, ReceivingDetailCountModel receivingDetailCountModel, int selector) {
        this.selector = selector;
        this.source = onEventCallback;
        this.model = receivingDetailCountModel;
    }

    @Override
    public final Object invoke() {
        Function1 onEventCallback = this.source;
        ReceivingDetailCountModel receivingDetailCountModel = this.model;
        switch (this.selector) {
            case 0:
                return CountingInceptionByPartnerScreenKt.onPackedDetailItemSelected(onEventCallback, receivingDetailCountModel);
            case 1:
                return CountingInceptionByPartnerScreenKt.onDetailItemSelected(onEventCallback, receivingDetailCountModel);
            case 2:
                return CountingInceptionScreenKt.onDetailItemSelected(onEventCallback, receivingDetailCountModel);
            // Selector 3, and any value not listed above, reaches the long-click handler.
            default:
                return CountingInceptionScreenKt.onDetailItemLongClick(onEventCallback, receivingDetailCountModel);
        }
    }
}
