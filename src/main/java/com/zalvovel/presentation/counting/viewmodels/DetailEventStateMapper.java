/*
 * Wraps a CountingDetailContract.Event as a Kotlin one-argument function over
 * CountingDetailContract.State, so it can be passed wherever a state-transforming Function1 is
 * expected. The variant fixed at construction picks which of five CountingDetailViewModel static
 * methods invoke calls with the stored event and the incoming state.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingDetailContract;

public final class DetailEventStateMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int variant;
    public final CountingDetailContract.Event event;

    @Override
    public final Object invoke(Object state) {
        // Variants 0 to 3 pick applyEvent, updateForEvent, reduceEvent and mergeEvent in turn; any
        // other value, negative included, falls to resolveEvent.
        switch (this.variant) {
            case 0:
                return CountingDetailViewModel.applyEvent(this.event, (CountingDetailContract.State) state);
            case 1:
                return CountingDetailViewModel.updateForEvent(this.event, (CountingDetailContract.State) state);
            case 2:
                return CountingDetailViewModel.reduceEvent(this.event, (CountingDetailContract.State) state);
            case 3:
                return CountingDetailViewModel.mergeEvent(this.event, (CountingDetailContract.State) state);
            default:
                return CountingDetailViewModel.resolveEvent(this.event, (CountingDetailContract.State) state);
        }
    }

    public DetailEventStateMapper(CountingDetailContract.Event event, int variant) {
        this.variant = variant;
        this.event = event;
    }
}
