/*
 * Captures a CycleViewModel so a reducer over CycleCountContract.State can read it. Kind 0 updates
 * the cycles and any other kind updates the cycle count, each passing the view model and the
 * current state to a static method.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract;

import kotlin.jvm.functions.Function1;

public final class CycleViewModelStateHandler implements Function1 {
    // Selects which state reducer this instance applies.
    public final int kind;

    public final CycleViewModel viewModel;

    public CycleViewModelStateHandler(CycleViewModel cycleViewModel, int kind) {
        this.kind = kind;
        this.viewModel = cycleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CycleViewModel.updateCycles(this.viewModel, (CycleCountContract.State) obj);
            default:
                return CycleViewModel.updateCycleCount(this.viewModel, (CycleCountContract.State) obj);
        }
    }
}
