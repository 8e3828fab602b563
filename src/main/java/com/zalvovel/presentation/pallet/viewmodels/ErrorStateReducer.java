/*
 * Holds a BaseResult.Error and a case number; invoke passes the error and the supplied state to
 * the error handler of one of eight pallet requests and returns the resulting state. The state
 * type must match the branch, because each branch casts the argument to that screen's State class
 * and a mismatch throws ClassCastException.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;

/* Applies a captured error result to a pallet screen state; caseId selects the request. */
public final class ErrorStateReducer implements Function1 {
    public final BaseResult.Error remoteResult;
    public final int caseId;

    /**
     * The error comes first and the case number second, the reverse of BooleanStateReducer, so
     * swapping the int changes which branch runs.
     */
    public ErrorStateReducer(BaseResult.Error error, int i) {
        this.caseId = i;
        this.remoteResult = error;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PalletConfirmViewModel$confirmPallet$2$2.applyError(this.remoteResult, (PalletConfirmContract.State) obj);
            case 1:
                return PalletConfirmViewModel$getPalletList$1$2.applyError(this.remoteResult, (PalletConfirmContract.State) obj);
            case 2:
                return PalletConfirmViewModel$palletManifestBox$4$2.applyError(this.remoteResult, (PalletConfirmContract.State) obj);
            case 3:
                return PalletInventoryHistoryViewModel$getList$4$2.applyError(this.remoteResult, (PalletInventoryHistoryContract.State) obj);
            case 4:
                return PalletInventoryViewModel$getList$4$2.applyError(this.remoteResult, (PalletInventoryContract.State) obj);
            case 5:
                return PalletProductViewModel$confirmPallet$2$2.applyError(this.remoteResult, (PalletProductContract.State) obj);
            case 6:
                return PalletProductViewModel$getPalletProducts$3$2.applyError(this.remoteResult, (PalletProductContract.State) obj);
            // Any caseId other than 0 to 6, including 7 and negative or larger values, ends here
            // and treats the state as PalletProductContract.State.
            default:
                return PalletProductViewModel$palletManifestBox$4$2.applyError(this.remoteResult, (PalletProductContract.State) obj);
        }
    }
}
