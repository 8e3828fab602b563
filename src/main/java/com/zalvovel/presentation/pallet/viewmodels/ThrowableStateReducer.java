/*
 * Holds a Throwable and a case number; invoke passes both, with the current state, to the
 * applyThrowable handler of one of eight pallet requests and returns the new state.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;

/* Applies a captured failure to a pallet screen state; caseId selects the request. */
public final class ThrowableStateReducer implements Function1 {
    public final Throwable throwable;
    public final int caseId;

    /**
     * Case numbering matches ErrorStateReducer and the first eight cases of StateOnlyReducer: 0 to
     * 2 are confirm screen requests, 3 the history list, 4 the inventory list and 5 onward product
     * screen requests.
     */
    public ThrowableStateReducer(Throwable th, int i) {
        this.caseId = i;
        this.throwable = th;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PalletConfirmViewModel$confirmPallet$2$1.applyThrowable(this.throwable, (PalletConfirmContract.State) obj);
            case 1:
                return PalletConfirmViewModel$getPalletList$1$1.applyThrowable(this.throwable, (PalletConfirmContract.State) obj);
            case 2:
                return PalletConfirmViewModel$palletManifestBox$4$1.applyThrowable(this.throwable, (PalletConfirmContract.State) obj);
            case 3:
                return PalletInventoryHistoryViewModel$getList$4$1.applyThrowable(this.throwable, (PalletInventoryHistoryContract.State) obj);
            case 4:
                return PalletInventoryViewModel$getList$4$1.applyThrowable(this.throwable, (PalletInventoryContract.State) obj);
            case 5:
                return PalletProductViewModel$confirmPallet$2$1.applyThrowable(this.throwable, (PalletProductContract.State) obj);
            case 6:
                return PalletProductViewModel$getPalletProducts$3$1.applyThrowable(this.throwable, (PalletProductContract.State) obj);
            // Catches 7 and every unmatched value, so a wrong number still calls the product
            // screen's palletManifestBox handler; the argument must then be a product State or the
            // cast throws ClassCastException.
            default:
                return PalletProductViewModel$palletManifestBox$4$1.applyThrowable(this.throwable, (PalletProductContract.State) obj);
        }
    }
}
