/*
 * Applies one manual putaway list event to a state through ManualPutawayViewModel. The event is
 * held from construction and passed, with the incoming state, to the search, filter or
 * row-selection handler chosen by the index.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract;

/* State reducers of ManualPutawayViewModel that depend on an event. */
public final class ManualPutawayEventReducer implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ManualPutawayContract.Event event;

    public ManualPutawayEventReducer(ManualPutawayContract.Event event, int i) {
        this.index = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 goes to onSearchChanged, 1 to onFilterChanged, and every other index to
        // onRowSelected.
        switch (this.index) {
            case 0:
                return ManualPutawayViewModel.onSearchChanged(this.event, (ManualPutawayContract.State) obj);
            case 1:
                return ManualPutawayViewModel.onFilterChanged(this.event, (ManualPutawayContract.State) obj);
            default:
                return ManualPutawayViewModel.onRowSelected(this.event, (ManualPutawayContract.State) obj);
        }
    }
}
