/*
 * Captures one product screen event and, on invoke, forwards it with the current
 * PalletProductContract.State to one of six static PalletProductViewModel methods, returning the
 * state that method builds.
 */
package com.zalvovel.presentation.pallet.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.pallet.contracts.PalletProductContract;

/* Applies a PalletProductContract.Event to the product screen state; caseId selects the update. */
public final class ProductEventReducer implements Function1 {
    public final PalletProductContract.Event event;
    public final int caseId;

    /**
     * Case numbers 0 to 4 select fixed methods in order; every other value, such as 5 or 12,
     * selects stateForEvent, so unmatched numbers never fail.
     */
    public ProductEventReducer(PalletProductContract.Event event, int i) {
        this.caseId = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PalletProductViewModel.reduceEvent(this.event, (PalletProductContract.State) obj);
            case 1:
                return PalletProductViewModel.applyEvent(this.event, (PalletProductContract.State) obj);
            case 2:
                return PalletProductViewModel.updateForEvent(this.event, (PalletProductContract.State) obj);
            case 3:
                return PalletProductViewModel.mergeEvent(this.event, (PalletProductContract.State) obj);
            case 4:
                return PalletProductViewModel.copyWithEvent(this.event, (PalletProductContract.State) obj);
            default:
                return PalletProductViewModel.stateForEvent(this.event, (PalletProductContract.State) obj);
        }
    }
}
