/*
 * Captures one history screen event; invoke passes it with the current
 * PalletInventoryHistoryContract.State to one of three static PalletInventoryHistoryViewModel
 * methods and returns whatever that method produces.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryHistoryContract;

/* Applies a PalletInventoryHistoryContract.Event to the history screen state; caseId selects the update. */
public final class InventoryHistoryEventReducer implements Function1 {
    public final PalletInventoryHistoryContract.Event event;
    public final int caseId;

    public InventoryHistoryEventReducer(PalletInventoryHistoryContract.Event event, int i) {
        this.caseId = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PalletInventoryHistoryViewModel.reduceEvent(this.event, (PalletInventoryHistoryContract.State) obj);
            case 1:
                return PalletInventoryHistoryViewModel.applyEvent(this.event, (PalletInventoryHistoryContract.State) obj);
            // Any caseId outside 0 and 1, such as 2 or -1, runs updateForEvent; the argument must
            // be a history State or the cast throws ClassCastException.
            default:
                return PalletInventoryHistoryViewModel.updateForEvent(this.event, (PalletInventoryHistoryContract.State) obj);
        }
    }
}
