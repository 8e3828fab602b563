/*
 * Binds one object, either a view model instance or a SortItem depending on the case, to a state
 * update. invoke casts that object to the type the chosen branch expects and passes it with the
 * current state to a static method on the matching view model, returning the new state.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;

/* Updates a pallet screen state from a captured object; caseId selects the view model and update. */
public final class PalletViewModelStateReducer implements Function1 {
    public final int caseId;
    /**
     * Declared as Object, so its real type is checked only when invoke casts it: case 0 needs a
     * PalletConfirmViewModel and case 1 a SortItem. A mismatch throws ClassCastException at update
     * time, not at construction.
     */
    public final Object target;

    public PalletViewModelStateReducer(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PalletConfirmViewModel.stateForViewModel((PalletConfirmViewModel) this.target, (PalletConfirmContract.State) obj);
            case 1:
                return PalletConfirmViewModel.applySort((SortItem) this.target, (PalletConfirmContract.State) obj);
            case 2:
                return PalletInventoryHistoryViewModel.stateForViewModel((PalletInventoryHistoryViewModel) this.target, (PalletInventoryHistoryContract.State) obj);
            case 3:
                return PalletInventoryViewModel.stateForViewModel((PalletInventoryViewModel) this.target, (PalletInventoryContract.State) obj);
            default:
                return PalletProductViewModel.stateForViewModel((PalletProductViewModel) this.target, (PalletProductContract.State) obj);
        }
    }
}
