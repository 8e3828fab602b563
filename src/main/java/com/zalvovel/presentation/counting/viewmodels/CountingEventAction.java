/*
 * Wraps a CountingContract.Event as a no-argument Kotlin function. A caller can then defer one of
 * two CountingViewModel navigation helpers until invoke() and receive whatever that helper
 * returns.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingContract;

public final class CountingEventAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which action invoke() runs.
    public final int mode;
    /**
     * Held unchanged and passed to whichever helper mode picks.
     */
    public final CountingContract.Event event;

    public CountingEventAction(CountingContract.Event event, int mode) {
        this.mode = mode;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Mode 0 runs the receiving-detail helper; 1 or any other value falls through to the
        // partner-detail helper.
        switch (this.mode) {
            case 0:
                return CountingViewModel.navToReceivingDetailEffect$lambda$43(this.event);
            default:
                return CountingViewModel.navToPartnerDetailEffect$lambda$50(this.event);
        }
    }
}
