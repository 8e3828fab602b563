/*
 * Supplies on demand either the completion value of finishManualPutaway or the initial state of
 * one of three view models, chosen by the index, which is the only value captured.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

/* No-argument actions of the putaway view models. */
public final class ManualPutawayViewModelSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;

    public ManualPutawayViewModelSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Index 1 gives the detail model's initial state, 2 the manual putaway model's, and any
        // other index except 0 the putaway model's.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailViewModel$finishManualPutaway$4$2.onComplete();
            case 1:
                return ManualPutawayDetailViewModel.initialState();
            case 2:
                return ManualPutawayViewModel.initialState();
            default:
                return PutawayViewModel.initialState();
        }
    }
}
