/*
 * Applies a captured SortItem to a state through one of two initial-sort helpers, one in
 * CountingDetailViewModel and one in CountingViewModel, and returns the helper's result.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.counting.contracts.CountingDetailContract;

public final class SortItemStateFunction implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which state update invoke() runs.
    public final int mode;
    /**
     * The same SortItem is used in both modes; only the expected state type differs.
     */
    public final SortItem sortItem;

    public SortItemStateFunction(SortItem sortItem, int mode) {
        this.mode = mode;
        this.sortItem = sortItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 expects CountingDetailContract.State; any other value expects
        // CountingContract.State, and a mismatched argument throws ClassCastException.
        switch (this.mode) {
            case 0:
                return CountingDetailViewModel.setInitialSort$lambda$3(this.sortItem, (CountingDetailContract.State) obj);
            default:
                return CountingViewModel.applyInitialSort$lambda$6(this.sortItem, (CountingContract.State) obj);
        }
    }
}
