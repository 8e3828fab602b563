/*
 * Wraps a BaseResult.Error as a one-argument state reducer so a view model can apply the error to
 * its current state. invoke casts the incoming state and passes it, with the stored error, to one
 * of six error reducers picked by kind.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.cycle_count.contracts.CycleCountContract;
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;

import kotlin.jvm.functions.Function1;

public final class BaseResultErrorHandler implements Function1 {
    // Selects which state reducer this instance applies.
    public final int kind;

    public final BaseResult.Error error;

    public BaseResultErrorHandler(BaseResult.Error error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 expect a CycleDetailContract.State. Any other kind expects a
        // CycleCountContract.State and handles the cycle list error, so pairing a kind with the
        // other view model's state throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CycleDetailViewModel$add$2$2.withError(this.error, (CycleDetailContract.State) obj);
            case 1:
                return CycleDetailViewModel$finishCycleCount$2$2.withError(this.error, (CycleDetailContract.State) obj);
            case 2:
                return CycleDetailViewModel$getDetails$1$2.showError(this.error, (CycleDetailContract.State) obj);
            case 3:
                return CycleDetailViewModel$getStatusList$1$2.showError(this.error, (CycleDetailContract.State) obj);
            case 4:
                return CycleDetailViewModel$updateQuantity$2$2.showError(this.error, (CycleDetailContract.State) obj);
            default:
                return CycleViewModel$getCycleList$1$2.showCycleListError(this.error, (CycleCountContract.State) obj);
        }
    }
}
