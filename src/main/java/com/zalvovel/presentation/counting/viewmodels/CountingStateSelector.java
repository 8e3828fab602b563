/*
 * Takes a CountingContract.State and hands it to one of two CountingViewModel helpers chosen by
 * mode, returning that helper's result; no event or other data is captured.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingContract;

public final class CountingStateSelector implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which state update invoke() runs.
    public final int mode;

    public CountingStateSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // The cast happens before the switch, so a non-State argument throws ClassCastException
        // whatever the mode.
        CountingContract.State state = (CountingContract.State) obj;
        // Mode 0 runs resetSupplierPage; every other value runs resetKeywordAndLoading.
        switch (mode) {
            case 0:
                return CountingViewModel.resetSupplierPage$lambda$18(state);
            default:
                return CountingViewModel.resetKeywordAndLoading$lambda$20(state);
        }
    }
}
