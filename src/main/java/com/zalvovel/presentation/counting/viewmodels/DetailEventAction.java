/*
 * Defers one of two CountingDetailViewModel navigation helpers behind a no-argument Kotlin
 * function. When invoke() is called it passes the captured CountingDetailContract.Event to that
 * helper and returns the helper's result.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingDetailContract;

public final class DetailEventAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which action invoke() runs.
    public final int mode;
    /**
     * Forwarded untouched to the chosen helper.
     */
    public final CountingDetailContract.Event event;

    public DetailEventAction(CountingDetailContract.Event event, int mode) {
        this.mode = mode;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Mode 0 runs navToInception; any other value, not just 1, runs navToSerialScan.
        switch (this.mode) {
            case 0:
                return CountingDetailViewModel.navToInception$lambda$13(this.event);
            default:
                return CountingDetailViewModel.navToSerialScan$lambda$11(this.event);
        }
    }
}
