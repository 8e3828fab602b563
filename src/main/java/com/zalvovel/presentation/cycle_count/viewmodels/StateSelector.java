/*
 * Provides parameterless state resets as one-argument reducers, identified only by kind with no
 * other captured data. Kinds 0 to 5 and 7 to 13 operate on CycleDetailContract.State. They cover
 * follow-ups to add, finish, detail loading and quantity update, plus search, filter, sort, page,
 * scan, selection and product resets. Kinds 6, 14, 15 and the default operate on
 * CycleCountContract.State.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract;
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;

import kotlin.jvm.functions.Function1;

public final class StateSelector implements Function1 {
    // Selects which state reducer this instance applies.
    public final int kind;

    /**
     * Holds nothing besides kind, so two instances with the same kind produce the same reducer.
     */
    public StateSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast in each branch must match the caller's state type. For example, kind 6 given a
        // detail state throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CycleDetailViewModel$add$2$2.resetState((CycleDetailContract.State) obj);
            case 1:
                return CycleDetailViewModel$add$2$2.withLoading((CycleDetailContract.State) obj);
            case 2:
                return CycleDetailViewModel$finishCycleCount$2$2.resetState((CycleDetailContract.State) obj);
            case 3:
                return CycleDetailViewModel$finishCycleCount$2$2.clearState((CycleDetailContract.State) obj);
            case 4:
                return CycleDetailViewModel$getDetails$1$2.resetLoading((CycleDetailContract.State) obj);
            case 5:
                return CycleDetailViewModel$updateQuantity$2$2.resetState((CycleDetailContract.State) obj);
            case 6:
                return CycleViewModel$getCycleList$1$2.clearCycleList((CycleCountContract.State) obj);
            case 7:
                return CycleDetailViewModel.resetSearch((CycleDetailContract.State) obj);
            case 8:
                return CycleDetailViewModel.resetFilter((CycleDetailContract.State) obj);
            case 9:
                return CycleDetailViewModel.resetSort((CycleDetailContract.State) obj);
            case 10:
                return CycleDetailViewModel.resetPage((CycleDetailContract.State) obj);
            case 11:
                return CycleDetailViewModel.resetScan((CycleDetailContract.State) obj);
            case 12:
                return CycleDetailViewModel.resetSelection((CycleDetailContract.State) obj);
            case 13:
                return CycleDetailViewModel.resetProduct((CycleDetailContract.State) obj);
            case 14:
                return CycleViewModel.resetCycles((CycleCountContract.State) obj);
            case 15:
                return CycleViewModel.resetList((CycleCountContract.State) obj);
            // Any value outside 0 to 15 resets the cycle count view, so an unknown kind never
            // fails here but still needs a CycleCountContract.State.
            default:
                return CycleViewModel.resetView((CycleCountContract.State) obj);
        }
    }
}
