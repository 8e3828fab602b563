/*
 * Captures a CountingInceptionContract.Event plus two ints. When invoked with a
 * CountingInceptionContract.State, it forwards all four to one of two CountingInceptionViewModel
 * onEvent helpers and returns that helper's result.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;

public final class InceptionRangeReducer implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which state update invoke() runs.
    public final int mode;
    public final CountingInceptionContract.Event event;
    /**
     * Passed before rangeEnd in both branches, matching the constructor's argument order.
     */
    public final int rangeStart;
    public final int rangeEnd;

    public InceptionRangeReducer(CountingInceptionContract.Event event, int rangeStart, int rangeEnd, int mode) {
        this.mode = mode;
        this.event = event;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 runs onEvent$lambda$9; any other value runs onEvent$lambda$10.
        switch (this.mode) {
            case 0:
                return CountingInceptionViewModel.onEvent$lambda$9(this.event, this.rangeStart, this.rangeEnd, (CountingInceptionContract.State) obj);
            default:
                return CountingInceptionViewModel.onEvent$lambda$10(this.event, this.rangeStart, this.rangeEnd, (CountingInceptionContract.State) obj);
        }
    }
}
