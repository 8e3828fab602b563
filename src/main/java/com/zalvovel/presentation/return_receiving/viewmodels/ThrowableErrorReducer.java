/*
 * Binds a Throwable to a case index as a Function1 over state. invoke hands the stored throwable
 * and the given state to the static method a of one of nine helper classes. The index layout
 * mirrors ErrorResultReducer: each index names the same operation prefix, but the helper class
 * here ends in $1 instead of $2.
 */
package com.zalvovel.presentation.return_receiving.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;

public final class ThrowableErrorReducer implements Function1 {
    // Selects which state update invoke delegates to.
    public final int caseIndex;
    public final Throwable cause;

    public ThrowableErrorReducer(Throwable cause, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cause = cause;
    }

    @Override
    public final Object invoke(Object state) {
        // Indexes 0 to 3 cast state to ReturnDetailContract.State and the rest to
        // ReturnReceivingContract.State, so a mismatched pair throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return ReturnDetailViewModel$add$5$1.a(this.cause, (ReturnDetailContract.State) state);
            case 1:
                return ReturnDetailViewModel$delete$2$1.a(this.cause, (ReturnDetailContract.State) state);
            case 2:
                return ReturnDetailViewModel$getList$4$1.a(this.cause, (ReturnDetailContract.State) state);
            case 3:
                return ReturnDetailViewModel$getStatusList$1$1.a(this.cause, (ReturnDetailContract.State) state);
            case 4:
                return ReturnViewModel$add$4$1.a(this.cause, (ReturnReceivingContract.State) state);
            case 5:
                return ReturnViewModel$delete$2$1.a(this.cause, (ReturnReceivingContract.State) state);
            case 6:
                return ReturnViewModel$getCustomerList$1$1.a(this.cause, (ReturnReceivingContract.State) state);
            case 7:
                return ReturnViewModel$getList$4$1.a(this.cause, (ReturnReceivingContract.State) state);
            // Index 8 and every unmatched index, e.g. 15, end here.
            default:
                return ReturnViewModel$getOwnerInfoList$1$1.a(this.cause, (ReturnReceivingContract.State) state);
        }
    }
}
