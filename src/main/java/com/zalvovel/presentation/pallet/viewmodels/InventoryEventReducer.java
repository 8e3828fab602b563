/*
 * Captures one inventory screen event; invoke feeds it with the current
 * PalletInventoryContract.State to one of three static PalletInventoryViewModel methods and
 * returns the new state.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract;

/* Applies a PalletInventoryContract.Event to the inventory screen state; caseId selects the update. */
public final class InventoryEventReducer implements Function1 {
    public final PalletInventoryContract.Event event;
    public final int caseId;

    public InventoryEventReducer(PalletInventoryContract.Event event, int i) {
        this.caseId = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PalletInventoryViewModel.reduceEvent(this.event, (PalletInventoryContract.State) obj);
            case 1:
                return PalletInventoryViewModel.applyEvent(this.event, (PalletInventoryContract.State) obj);
            // Every caseId except 0 and 1 reaches updateForEvent, so a mistyped case selects this
            // update instead of failing.
            default:
                return PalletInventoryViewModel.updateForEvent(this.event, (PalletInventoryContract.State) obj);
        }
    }
}
