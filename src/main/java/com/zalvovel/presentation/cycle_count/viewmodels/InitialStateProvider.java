/*
 * Supplies values on demand with no input. Kind 0 yields the navBackEffect result used after
 * finishing a cycle count, kind 1 yields the cycle detail initial state, and any other kind yields
 * the cycle count initial state.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import kotlin.jvm.functions.Function0;

public final class InitialStateProvider implements Function0 {
    // Selects which value this instance provides.
    public final int kind;

    public InitialStateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CycleDetailViewModel$finishCycleCount$2$2.navBackEffect();
            case 1:
                return CycleDetailViewModel.createInitialState();
            default:
                return CycleViewModel.createInitialState();
        }
    }
}
