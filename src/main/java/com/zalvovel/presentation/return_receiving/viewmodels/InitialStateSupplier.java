/*
 * Exposes a no-argument Kotlin Function0 whose invoke returns the result of a static call on one
 * of two view model classes, chosen by the stored index.
 */
package com.zalvovel.presentation.return_receiving.viewmodels;

import kotlin.jvm.functions.Function0;

public final class InitialStateSupplier implements Function0 {
    // Selects which view model's initial state invoke returns.
    public final int caseIndex;

    public InitialStateSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return ReturnDetailViewModel.h();
            default:
                return ReturnViewModel.e();
        }
    }
}
