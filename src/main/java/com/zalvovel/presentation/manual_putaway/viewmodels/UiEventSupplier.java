/*
 * Holds a UiEvent and, on invoke, hands it to the emitEvent step of either the manual putaway or
 * the putaway view model, as chosen by the index.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.presentation.common.utils.UiEvent;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract;
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;

/* No-argument actions bound to a UI event. */
public final class UiEventSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final UiEvent event;

    public UiEventSupplier(UiEvent uiEvent, int i) {
        this.index = i;
        this.event = uiEvent;
    }

    @Override
    public final Object invoke() {
        // The stored event is cast to that screen's Event type, so index 0 needs a
        // ManualPutawayContract.Event and any other index a PutawayContract.Event, or
        // ClassCastException is thrown.
        switch (this.index) {
            case 0:
                return ManualPutawayViewModel.emitEvent((ManualPutawayContract.Event) this.event);
            default:
                return PutawayViewModel.emitEvent((PutawayContract.Event) this.event);
        }
    }
}
