/*
 * Captures one confirm screen event and, on invoke, forwards it with the current
 * PalletConfirmContract.State to one of six static PalletConfirmViewModel methods, returning the
 * state that method builds.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;

/* Applies a PalletConfirmContract.Event to the confirm screen state; caseId selects the update. */
public final class PalletConfirmEventReducer implements Function1 {
    public final PalletConfirmContract.Event event;
    public final int caseId;

    /**
     * The int selects the method: 0 to 4 map to fixed branches in order, and any other value, for
     * example 5 or 9, maps to stateForEvent.
     */
    public PalletConfirmEventReducer(PalletConfirmContract.Event event, int i) {
        this.caseId = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument, so passing another screen's state throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                return PalletConfirmViewModel.reduceEvent(this.event, (PalletConfirmContract.State) obj);
            case 1:
                return PalletConfirmViewModel.applyEvent(this.event, (PalletConfirmContract.State) obj);
            case 2:
                return PalletConfirmViewModel.updateForEvent(this.event, (PalletConfirmContract.State) obj);
            case 3:
                return PalletConfirmViewModel.mergeEvent(this.event, (PalletConfirmContract.State) obj);
            case 4:
                return PalletConfirmViewModel.copyWithEvent(this.event, (PalletConfirmContract.State) obj);
            default:
                return PalletConfirmViewModel.stateForEvent(this.event, (PalletConfirmContract.State) obj);
        }
    }
}
