/*
 * Applies a stored CountingPartnerDetailContract.Event to the incoming partner detail State
 * through one of three CountingDetailByPartnerViewModel methods and returns the result, in the
 * same shape as DetailEventStateMapper.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;

public final class PartnerEventStateMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int variant;
    public final CountingPartnerDetailContract.Event event;

    @Override
    public final Object invoke(Object state) {
        // 0 gives applyEvent, 1 updateForEvent, and any other value reduceEvent. There are no
        // mergeEvent or resolveEvent cases as there are for the detail screen.
        switch (this.variant) {
            case 0:
                return CountingDetailByPartnerViewModel.applyEvent(this.event, (CountingPartnerDetailContract.State) state);
            case 1:
                return CountingDetailByPartnerViewModel.updateForEvent(this.event, (CountingPartnerDetailContract.State) state);
            default:
                return CountingDetailByPartnerViewModel.reduceEvent(this.event, (CountingPartnerDetailContract.State) state);
        }
    }

    public PartnerEventStateMapper(CountingPartnerDetailContract.Event event, int variant) {
        this.variant = variant;
        this.event = event;
    }
}
