/*
 * Binds a BaseResult.Error to a case index and exposes them as a Function1 over state. invoke
 * passes the stored error and the incoming state to one of nine static helpers, chosen by the
 * index. Indexes 0 to 3 go to ReturnDetailViewModel helper classes and cast the state to
 * ReturnDetailContract.State. Index 4 and above go to ReturnViewModel helper classes and cast it
 * to ReturnReceivingContract.State.
 */
package com.zalvovel.presentation.return_receiving.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;

public final class ErrorResultReducer implements Function1 {
    // Selects which state update invoke delegates to.
    public final int caseIndex;
    public final BaseResult.Error failure;

    /**
     * The error comes first and the index second; both are stored as given and never reassigned.
     */
    public ErrorResultReducer(BaseResult.Error error, int caseIndex) {
        this.caseIndex = caseIndex;
        this.failure = error;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.caseIndex) {
            case 0:
                return ReturnDetailViewModel$add$5$2.a(this.failure, (ReturnDetailContract.State) state);
            case 1:
                return ReturnDetailViewModel$delete$2$2.b(this.failure, (ReturnDetailContract.State) state);
            case 2:
                return ReturnDetailViewModel$getList$4$2.a(this.failure, (ReturnDetailContract.State) state);
            case 3:
                return ReturnDetailViewModel$getStatusList$1$2.a(this.failure, (ReturnDetailContract.State) state);
            case 4:
                return ReturnViewModel$add$4$2.e(this.failure, (ReturnReceivingContract.State) state);
            case 5:
                return ReturnViewModel$delete$2$2.a(this.failure, (ReturnReceivingContract.State) state);
            case 6:
                return ReturnViewModel$getCustomerList$1$2.a(this.failure, (ReturnReceivingContract.State) state);
            case 7:
                return ReturnViewModel$getList$4$2.e(this.failure, (ReturnReceivingContract.State) state);
            // Catches 8 and every other unmatched value, including negatives, so an index of -1 or
            // 20 still reaches ReturnViewModel$getOwnerInfoList$1$2.e.
            default:
                return ReturnViewModel$getOwnerInfoList$1$2.e(this.failure, (ReturnReceivingContract.State) state);
        }
    }
}
