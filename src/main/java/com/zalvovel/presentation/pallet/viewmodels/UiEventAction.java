/*
 * Captures one UiEvent and, when invoked with no arguments, returns the action that
 * PalletConfirmViewModel or PalletInventoryViewModel builds for it.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function0;
import com.zalvovel.presentation.common.utils.UiEvent;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import com.zalvovel.presentation.pallet.contracts.PalletInventoryContract;

/* Builds the action for a captured UI event; caseId selects the view model. */
public final class UiEventAction implements Function0 {
    public final int caseId;
    public final UiEvent uiEvent;

    public UiEventAction(UiEvent uiEvent, int i) {
        this.caseId = i;
        this.uiEvent = uiEvent;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the confirm screen; any other value casts the event to
        // PalletInventoryContract.Event, which throws ClassCastException if it is a different
        // screen's event.
        switch (this.caseId) {
            case 0:
                return PalletConfirmViewModel.actionForEvent((PalletConfirmContract.Event) this.uiEvent);
            default:
                return PalletInventoryViewModel.actionForEvent((PalletInventoryContract.Event) this.uiEvent);
        }
    }
}
