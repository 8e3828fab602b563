/*
 * Applies one stored SortItem to a state. Variant 0 casts to CheckingDetailContract.State and
 * calls CheckingDetailViewModel.withSortItem. Any other value casts to CheckingContract.State and
 * calls CheckingViewModel.withSortItem. The sort item is passed through unchanged.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.presentation.checking.contracts.CheckingContract;
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import com.zalvovel.presentation.common.utils.SortItem;
import kotlin.jvm.functions.Function1;

public final class CheckingSortItemReducer implements Function1 {
    public final int variant;
    public final SortItem sortItem;

    public CheckingSortItemReducer(SortItem sortItem, int variant) {
        this.variant = variant;
        this.sortItem = sortItem;
    }

    @Override
    public final Object invoke(Object state) {
        // A state from the other contract fails with ClassCastException at the cast, before any
        // helper runs.
        switch (this.variant) {
            case 0:
                return CheckingDetailViewModel.withSortItem(this.sortItem, (CheckingDetailContract.State) state);
            default:
                return CheckingViewModel.withSortItem(this.sortItem, (CheckingContract.State) state);
        }
    }
}
