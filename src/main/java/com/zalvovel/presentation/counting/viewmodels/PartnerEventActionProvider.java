/*
 * Defers building an effect for a partner detail event. invoke takes no argument and returns what
 * CountingDetailByPartnerViewModel.createEffect or buildEffect makes of the stored event.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;

public final class PartnerEventActionProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final CountingPartnerDetailContract.Event event;

    @Override
    public final Object invoke() {
        // Only 0 picks createEffect; every other value, negative included, goes to buildEffect.
        switch (this.variant) {
            case 0:
                return CountingDetailByPartnerViewModel.createEffect(this.event);
            default:
                return CountingDetailByPartnerViewModel.buildEffect(this.event);
        }
    }

    public PartnerEventActionProvider(CountingPartnerDetailContract.Event event, int variant) {
        this.variant = variant;
        this.event = event;
    }
}
