/*
 * Binds a BaseResult.Success to a case index as a Function1 over state. invoke passes the stored
 * success and the given state to one of thirteen static helpers and returns its result. Indexes 0
 * to 5 target ReturnDetailViewModel helper classes with a ReturnDetailContract.State. Index 6 and
 * above target ReturnViewModel helper classes with a ReturnReceivingContract.State.
 */
package com.zalvovel.presentation.return_receiving.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;

public final class SuccessResultReducer implements Function1 {
    // Selects which state update invoke delegates to.
    public final int caseIndex;
    public final BaseResult.Success success;

    /**
     * Success comes first and the index second, matching the argument order of ErrorResultReducer
     * and ThrowableErrorReducer.
     */
    public SuccessResultReducer(BaseResult.Success success, int caseIndex) {
        this.caseIndex = caseIndex;
        this.success = success;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.caseIndex) {
            // Some helper classes appear under two indexes with different methods; for example, 0
            // and 1 both use ReturnDetailViewModel$add$5$2 but call f and e. The index, not the
            // helper class, fixes the update.
            case 0:
                return ReturnDetailViewModel$add$5$2.f(this.success, (ReturnDetailContract.State) state);
            case 1:
                return ReturnDetailViewModel$add$5$2.e(this.success, (ReturnDetailContract.State) state);
            case 2:
                return ReturnDetailViewModel$delete$2$2.a(this.success, (ReturnDetailContract.State) state);
            case 3:
                return ReturnDetailViewModel$delete$2$2.e(this.success, (ReturnDetailContract.State) state);
            case 4:
                return ReturnDetailViewModel$getProductList$1$2.a(this.success, (ReturnDetailContract.State) state);
            case 5:
                return ReturnDetailViewModel$getStatusList$1$2.b(this.success, (ReturnDetailContract.State) state);
            case 6:
                return ReturnViewModel$add$4$2.a(this.success, (ReturnReceivingContract.State) state);
            case 7:
                return ReturnViewModel$add$4$2.b(this.success, (ReturnReceivingContract.State) state);
            case 8:
                return ReturnViewModel$delete$2$2.b(this.success, (ReturnReceivingContract.State) state);
            case 9:
                return ReturnViewModel$delete$2$2.e(this.success, (ReturnReceivingContract.State) state);
            case 10:
                return ReturnViewModel$getCustomerList$1$2.b(this.success, (ReturnReceivingContract.State) state);
            case 11:
                return ReturnViewModel$getList$4$2.a(this.success, (ReturnReceivingContract.State) state);
            // Index 12 and anything unmatched, e.g. -1, reach
            // ReturnViewModel$getOwnerInfoList$1$2.b.
            default:
                return ReturnViewModel$getOwnerInfoList$1$2.b(this.success, (ReturnReceivingContract.State) state);
        }
    }
}
