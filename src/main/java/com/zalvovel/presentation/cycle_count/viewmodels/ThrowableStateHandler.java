/*
 * Turns a thrown exception into a state reducer. The Throwable captured at construction is passed,
 * with the current state, to one of six error reducers chosen by kind. These cover add, finish,
 * detail loading, status list and quantity update on the detail state, and the cycle list on the
 * cycle count state.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract;
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;

import kotlin.jvm.functions.Function1;

public final class ThrowableStateHandler implements Function1 {
    // Selects which state reducer this instance applies.
    public final int kind;

    public final Throwable error;

    public ThrowableStateHandler(Throwable error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 require a CycleDetailContract.State, and every other kind expects
        // CycleCountContract.State. BaseResultErrorHandler splits its kinds between the two states
        // the same way.
        switch (this.kind) {
            case 0:
                return CycleDetailViewModel$add$2$1.withErrorMessage(this.error, (CycleDetailContract.State) obj);
            case 1:
                return CycleDetailViewModel$finishCycleCount$2$1.withErrorMessage(this.error, (CycleDetailContract.State) obj);
            case 2:
                return CycleDetailViewModel$getDetails$1$1.withErrorMessage(this.error, (CycleDetailContract.State) obj);
            case 3:
                return CycleDetailViewModel$getStatusList$1$1.applyErrorMessage(this.error, (CycleDetailContract.State) obj);
            case 4:
                return CycleDetailViewModel$updateQuantity$2$1.applyErrorMessage(this.error, (CycleDetailContract.State) obj);
            default:
                return CycleViewModel$getCycleList$1$1.applyCycleListError(this.error, (CycleCountContract.State) obj);
        }
    }
}
