package com.zalvovel.presentation.counting;

import c4.a_2;
import c4.c_2;

import com.zalvovel.data.receiving.model.ReceivingDetailRow;

/**
 * Binds one ReceivingDetailRow to a click action. Selector 0 is the plain click.
 */
public final class CountingDetailRowLambda implements a_2 {
    // Index of the lambda body that invoke() runs.
    public final int selector;

    public final ReceivingDetailRow row;

    public final c_2 source;

    public CountingDetailRowLambda(c_2 onEventCallback, ReceivingDetailRow receivingDetailRow, int selector) {
        this.selector = selector;
        this.source = onEventCallback;
        this.row = receivingDetailRow;
    }

    @Override
    public final Object invoke() {
        c_2 onEventCallback = this.source;
        ReceivingDetailRow receivingDetailRow = this.row;
        switch (this.selector) {
            case 0:
                return CountingDetailScreenKt.onRowClick(onEventCallback, receivingDetailRow);
            // Any selector other than 0 gives the long-click handler for the same row.
            default:
                return CountingDetailScreenKt.onRowLongClick(onEventCallback, receivingDetailRow);
        }
    }
}
