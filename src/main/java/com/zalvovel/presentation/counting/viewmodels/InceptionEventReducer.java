/*
 * Binds a CountingInceptionContract.Event to one of nine numbered onEvent helpers in
 * CountingInceptionViewModel. It exposes that pairing as a one-argument function from
 * CountingInceptionContract.State to the helper's result. mode chooses the helper once per
 * instance, and the event and incoming state are passed through without inspection.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;

public final class InceptionEventReducer implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which state update invoke() runs.
    public final int mode;
    /**
     * Passed to whichever onEvent helper mode selects.
     */
    public final CountingInceptionContract.Event event;

    public InceptionEventReducer(CountingInceptionContract.Event event, int mode) {
        this.mode = mode;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // For modes 0 to 7, mode n runs onEvent$lambda$n, so mode 3 runs onEvent$lambda$3. Any
        // other value, including 8 or a negative number, runs onEvent$lambda$8. The range reducer
        // for this view model continues the numbering with 9 and 10.
        switch (this.mode) {
            case 0:
                return CountingInceptionViewModel.onEvent$lambda$0(this.event, (CountingInceptionContract.State) obj);
            case 1:
                return CountingInceptionViewModel.onEvent$lambda$1(this.event, (CountingInceptionContract.State) obj);
            case 2:
                return CountingInceptionViewModel.onEvent$lambda$2(this.event, (CountingInceptionContract.State) obj);
            case 3:
                return CountingInceptionViewModel.onEvent$lambda$3(this.event, (CountingInceptionContract.State) obj);
            case 4:
                return CountingInceptionViewModel.onEvent$lambda$4(this.event, (CountingInceptionContract.State) obj);
            case 5:
                return CountingInceptionViewModel.onEvent$lambda$5(this.event, (CountingInceptionContract.State) obj);
            case 6:
                return CountingInceptionViewModel.onEvent$lambda$6(this.event, (CountingInceptionContract.State) obj);
            case 7:
                return CountingInceptionViewModel.onEvent$lambda$7(this.event, (CountingInceptionContract.State) obj);
            default:
                return CountingInceptionViewModel.onEvent$lambda$8(this.event, (CountingInceptionContract.State) obj);
        }
    }
}
