package com.zalvovel.presentation.counting;

import c4.a_2;
import c4.c_2;

import com.zalvovel.data.receiving.model.ReceivingDetailCountModel;

/**
 * Binds one ReceivingDetailCountModel to a selection or long-click callback.
 */
public final class CountingInceptionModelLambda implements a_2 {
    // Index of the lambda body that invoke() runs.
    public final int selector;

    public final ReceivingDetailCountModel model;

    public final c_2 source;

    public CountingInceptionModelLambda(c_2 onEventCallback, ReceivingDetailCountModel receivingDetailCountModel, int selector) {
        this.selector = selector;
        this.source = onEventCallback;
        this.model = receivingDetailCountModel;
    }

    @Override
    public final Object invoke() {
        c_2 onEventCallback = this.source;
        ReceivingDetailCountModel receivingDetailCountModel = this.model;
        switch (this.selector) {
            // Here selector 0 is the packed item, whereas in the content lambdas 0 is the plain
            // detail item.
            case 0:
                return CountingInceptionByPartnerScreenKt.onPackedDetailItemSelected(onEventCallback, receivingDetailCountModel);
            case 1:
                return CountingInceptionByPartnerScreenKt.onDetailItemSelected(onEventCallback, receivingDetailCountModel);
            case 2:
                return CountingInceptionScreenKt.onDetailItemSelected(onEventCallback, receivingDetailCountModel);
            // Selector 3 and any other value give the inception screen's long-click handler.
            default:
                return CountingInceptionScreenKt.onDetailItemLongClick(onEventCallback, receivingDetailCountModel);
        }
    }
}
