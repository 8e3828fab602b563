/*
 * Carries a Loading value into a state update: invoke gives the value and the current state to an
 * applyLoading or updateLoading method on one of three pallet view models and returns the result.
 * Case 2 and the default both target the product screen but call different methods, so the chosen
 * number matters even for the same screen.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.common.utils.Loading;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;

/* Applies a captured loading value to a pallet screen state; caseId selects the update. */
public final class LoadingStateReducer implements Function1 {
    public final Loading loading;
    public final int caseId;

    public LoadingStateReducer(Loading loading, int i) {
        this.caseId = i;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PalletInventoryHistoryViewModel.applyLoading(this.loading, (PalletInventoryHistoryContract.State) obj);
            case 1:
                return PalletInventoryViewModel.applyLoading(this.loading, (PalletInventoryContract.State) obj);
            case 2:
                return PalletProductViewModel.applyLoading(this.loading, (PalletProductContract.State) obj);
            // Reached for 3 and for every other unmatched value.
            default:
                return PalletProductViewModel.updateLoading(this.loading, (PalletProductContract.State) obj);
        }
    }
}
