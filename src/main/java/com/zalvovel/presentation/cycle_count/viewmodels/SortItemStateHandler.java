/*
 * Applies a chosen SortItem to a view model state. Kind 0 sorts cycle detail state through
 * CycleDetailViewModel.applySort, and any other kind sorts cycle count state through
 * CycleViewModel.applySortList.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract;
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;

import kotlin.jvm.functions.Function1;

public final class SortItemStateHandler implements Function1 {
    // Selects which state reducer this instance applies.
    public final int kind;

    public final SortItem sortItem;

    public SortItemStateHandler(SortItem sortItem, int kind) {
        this.kind = kind;
        this.sortItem = sortItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The state is cast to match the branch, so the kind must agree with the view model whose
        // state is passed to invoke.
        switch (this.kind) {
            case 0:
                return CycleDetailViewModel.applySort(this.sortItem, (CycleDetailContract.State) obj);
            default:
                return CycleViewModel.applySortList(this.sortItem, (CycleCountContract.State) obj);
        }
    }
}
