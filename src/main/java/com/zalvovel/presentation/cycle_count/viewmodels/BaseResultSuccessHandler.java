/*
 * Wraps a BaseResult.Success as a one-argument reducer over CycleDetailContract.State. invoke
 * passes the stored success and the current state to one of five reducers chosen by kind and
 * returns the resulting state.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;

import kotlin.jvm.functions.Function1;

public final class BaseResultSuccessHandler implements Function1 {
    // Selects which state reducer this instance applies.
    public final int kind;

    public final BaseResult.Success success;

    public BaseResultSuccessHandler(BaseResult.Success success, int kind) {
        this.kind = kind;
        this.success = success;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 3 and the default both belong to the quantity update, which has separate success
        // and failure message reducers. Any kind above 3 or below 0 therefore takes the failure
        // path.
        switch (this.kind) {
            case 0:
                return CycleDetailViewModel$add$2$2.withSuccessMessage(this.success, (CycleDetailContract.State) obj);
            case 1:
                return CycleDetailViewModel$finishCycleCount$2$2.withSuccessMessage(this.success, (CycleDetailContract.State) obj);
            case 2:
                return CycleDetailViewModel$getStatusList$1$2.applyStatusRows(this.success, (CycleDetailContract.State) obj);
            case 3:
                return CycleDetailViewModel$updateQuantity$2$2.showSuccessMessage(this.success, (CycleDetailContract.State) obj);
            default:
                return CycleDetailViewModel$updateQuantity$2$2.showFailureMessage(this.success, (CycleDetailContract.State) obj);
        }
    }
}
