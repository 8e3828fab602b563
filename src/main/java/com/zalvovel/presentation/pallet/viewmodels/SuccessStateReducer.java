/*
 * Holds a BaseResult.Success and a case number; invoke passes both, with the current state, to one
 * of eleven methods and returns the resulting state. Requests that have both applySuccess and
 * completeSuccess, such as confirmPallet and palletManifestBox, take two adjacent case numbers.
 * The numbering therefore does not line up with ErrorStateReducer or ThrowableStateReducer.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;

/* Applies a captured success result to a pallet screen state; caseId selects the update. */
public final class SuccessStateReducer implements Function1 {
    public final BaseResult.Success remoteResult;
    public final int caseId;

    public SuccessStateReducer(BaseResult.Success success, int i) {
        this.caseId = i;
        this.remoteResult = success;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example mapping: 0 and 1 are confirmPallet on the confirm screen, 2 is getPalletList, 5
        // is the history list and 6 the inventory list; 7 and 8 are confirmPallet on the product
        // screen.
        switch (this.caseId) {
            case 0:
                return PalletConfirmViewModel$confirmPallet$2$2.applySuccess(this.remoteResult, (PalletConfirmContract.State) obj);
            case 1:
                return PalletConfirmViewModel$confirmPallet$2$2.completeSuccess(this.remoteResult, (PalletConfirmContract.State) obj);
            case 2:
                return PalletConfirmViewModel$getPalletList$1$2.applySuccess(this.remoteResult, (PalletConfirmContract.State) obj);
            case 3:
                return PalletConfirmViewModel$palletManifestBox$4$2.applySuccess(this.remoteResult, (PalletConfirmContract.State) obj);
            case 4:
                return PalletConfirmViewModel$palletManifestBox$4$2.completeSuccess(this.remoteResult, (PalletConfirmContract.State) obj);
            case 5:
                return PalletInventoryHistoryViewModel$getList$4$2.applySuccess(this.remoteResult, (PalletInventoryHistoryContract.State) obj);
            case 6:
                return PalletInventoryViewModel$getList$4$2.applySuccess(this.remoteResult, (PalletInventoryContract.State) obj);
            case 7:
                return PalletProductViewModel$confirmPallet$2$2.applySuccess(this.remoteResult, (PalletProductContract.State) obj);
            case 8:
                return PalletProductViewModel$confirmPallet$2$2.completeSuccess(this.remoteResult, (PalletProductContract.State) obj);
            case 9:
                return PalletProductViewModel$palletManifestBox$4$2.applySuccess(this.remoteResult, (PalletProductContract.State) obj);
            // Any value other than 0 to 9, such as 10 or -1, runs completeSuccess for the product
            // screen's palletManifestBox and requires a product State.
            default:
                return PalletProductViewModel$palletManifestBox$4$2.completeSuccess(this.remoteResult, (PalletProductContract.State) obj);
        }
    }
}
