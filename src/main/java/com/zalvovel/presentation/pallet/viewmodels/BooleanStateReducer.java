/*
 * Wraps one boolean and a case number in a Function1, so a pallet screen's state can be updated by
 * passing the current state to invoke. invoke hands both the flag and the state to one of four
 * view model helpers and returns what that helper returns.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;

/* Applies a captured flag to a pallet screen state; caseId selects the view model. */
public final class BooleanStateReducer implements Function1 {
    public final boolean enabled;
    /**
     * Values 0 to 2 pick a specific screen; any other value, negative or larger, falls to the
     * product screen branch.
     */
    public final int caseId;

    public BooleanStateReducer(int i, boolean z) {
        this.caseId = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PalletConfirmViewModel$3$1.applyFlag(this.enabled, (PalletConfirmContract.State) obj);
            case 1:
                return PalletInventoryHistoryViewModel$2$1.applyFlag(this.enabled, (PalletInventoryHistoryContract.State) obj);
            case 2:
                return PalletInventoryViewModel$2$1.applyFlag(this.enabled, (PalletInventoryContract.State) obj);
            default:
                return PalletProductViewModel$2$1.applyFlag(this.enabled, (PalletProductContract.State) obj);
        }
    }
}
