/*
 * Defers a click or a long-click on one ReceivingDetailRow as a no-argument function. The stored
 * callback and row go to the counting-detail screen's onRowClick when the selector is 0, and to
 * onRowLongClick for any other selector.
 */
package com.zalvovel.presentation.counting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zalvovel.data.receiving.model.ReceivingDetailRow;

public final class CountingDetailRowLambda implements Function0<Object> {
    // Index of the lambda body that invoke() runs.
    public final int selector;

    public final ReceivingDetailRow row;

    public final Function1 source;

    /**
     * The parameter order is callback, row, then selector, which differs from the order the fields
     * are declared in.
     */
    public CountingDetailRowLambda(Function1 onEventCallback, ReceivingDetailRow receivingDetailRow, int selector) {
        this.selector = selector;
        this.source = onEventCallback;
        this.row = receivingDetailRow;
    }

    @Override
    public final Object invoke() {
        Function1 onEventCallback = this.source;
        ReceivingDetailRow receivingDetailRow = this.row;
        switch (this.selector) {
            case 0:
                return CountingDetailScreenKt.onRowClick(onEventCallback, receivingDetailRow);
            default:
                return CountingDetailScreenKt.onRowLongClick(onEventCallback, receivingDetailRow);
        }
    }
}
