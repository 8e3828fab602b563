/*
 * Captures a CountingInceptionByPartnerContract.Event and two ints. On invoke() it passes them,
 * with the given state, to one of two quantity helpers in CountingInceptionByPartnerViewModel and
 * returns that helper's result.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;

public final class InceptionByPartnerRangeReducer implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which state update invoke() runs.
    public final int mode;
    public final CountingInceptionByPartnerContract.Event event;
    /**
     * Forwarded in this position, before rangeEnd, in both branches; swapping the constructor
     * arguments would swap them in the helper call too.
     */
    public final int rangeStart;
    public final int rangeEnd;

    public InceptionByPartnerRangeReducer(CountingInceptionByPartnerContract.Event event, int rangeStart, int rangeEnd, int mode) {
        this.mode = mode;
        this.event = event;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 runs updateQuantity; any other value runs updateQuantityInPacket, and both expect
        // a CountingInceptionByPartnerContract.State argument.
        switch (this.mode) {
            case 0:
                return CountingInceptionByPartnerViewModel.updateQuantity$lambda$24(this.event, this.rangeStart, this.rangeEnd, (CountingInceptionByPartnerContract.State) obj);
            default:
                return CountingInceptionByPartnerViewModel.updateQuantityInPacket$lambda$27(this.event, this.rangeStart, this.rangeEnd, (CountingInceptionByPartnerContract.State) obj);
        }
    }
}
