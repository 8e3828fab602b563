/*
 * Binds a cycle count event to a reducer over CycleCountContract.State so the view model can apply
 * it to its current state. Kind chooses between select, refresh and search handling in
 * CycleViewModel, and the event is passed along with the state.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract;

import kotlin.jvm.functions.Function1;

public final class CycleCountEventHandler implements Function1 {
    // Selects which state reducer this instance applies.
    public final int kind;

    public final CycleCountContract.Event event;

    public CycleCountEventHandler(CycleCountContract.Event event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 selects and 1 refreshes; any other value, such as 2 or 7, runs the search
        // reducer.
        switch (this.kind) {
            case 0:
                return CycleViewModel.onCycleSelect(this.event, (CycleCountContract.State) obj);
            case 1:
                return CycleViewModel.onCycleRefresh(this.event, (CycleCountContract.State) obj);
            default:
                return CycleViewModel.onCycleSearch(this.event, (CycleCountContract.State) obj);
        }
    }
}
