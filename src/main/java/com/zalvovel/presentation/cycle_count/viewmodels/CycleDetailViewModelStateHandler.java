/*
 * Builds a reducer over CycleDetailContract.State from a single untyped target. Kinds 0 and 1
 * treat the target as the CycleDetailViewModel and reduce the details or the status list. Any
 * other kind treats it as a List and applies it as the detail list.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CycleDetailViewModelStateHandler implements Function1 {
    // Selects which state reducer this instance applies.
    public final int kind;

    // The view model or the detail list, depending on kind.
    public final Object target;

    public CycleDetailViewModelStateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CycleDetailViewModel.reduceDetails((CycleDetailViewModel) this.target, (CycleDetailContract.State) obj);
            case 1:
                return CycleDetailViewModel.reduceStatusList((CycleDetailViewModel) this.target, (CycleDetailContract.State) obj);
            default:
                // The target is cast to List here, so a view model passed with kind 2 throws
                // ClassCastException.
                return CycleDetailViewModel$getDetails$1$2.applyDetailList((List) this.target, (CycleDetailContract.State) obj);
        }
    }
}
