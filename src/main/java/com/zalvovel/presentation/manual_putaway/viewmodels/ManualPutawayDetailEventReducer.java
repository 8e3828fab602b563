/*
 * Turns one event of the manual putaway detail screen into a state-to-state function. The event is
 * captured at construction and, on invoke, passed with the current state to the
 * ManualPutawayDetailViewModel handler the index picks. Each handler receives the whole event
 * object, so the same event instance can feed any case.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;

/* State reducers of ManualPutawayDetailViewModel that depend on an event. */
public final class ManualPutawayDetailEventReducer implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ManualPutawayDetailContract.Event event;

    /**
     * The event comes first, then the index.
     */
    public ManualPutawayDetailEventReducer(ManualPutawayDetailContract.Event event, int i) {
        this.index = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cases cover barcode, location and quantity text, search, item selection, remove
        // requests, scan results and message display, and index 8 and above, or any negative
        // index, goes to onDialogToggled. The argument must be a ManualPutawayDetailContract.State
        // or the cast throws.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailViewModel.onBarcodeChanged(this.event, (ManualPutawayDetailContract.State) obj);
            case 1:
                return ManualPutawayDetailViewModel.onLocationChanged(this.event, (ManualPutawayDetailContract.State) obj);
            case 2:
                return ManualPutawayDetailViewModel.onQuantityChanged(this.event, (ManualPutawayDetailContract.State) obj);
            case 3:
                return ManualPutawayDetailViewModel.onSearchChanged(this.event, (ManualPutawayDetailContract.State) obj);
            case 4:
                return ManualPutawayDetailViewModel.onItemSelected(this.event, (ManualPutawayDetailContract.State) obj);
            case 5:
                return ManualPutawayDetailViewModel.onItemRemoveRequested(this.event, (ManualPutawayDetailContract.State) obj);
            case 6:
                return ManualPutawayDetailViewModel.onScanResult(this.event, (ManualPutawayDetailContract.State) obj);
            case 7:
                return ManualPutawayDetailViewModel.onMessageShown(this.event, (ManualPutawayDetailContract.State) obj);
            default:
                return ManualPutawayDetailViewModel.onDialogToggled(this.event, (ManualPutawayDetailContract.State) obj);
        }
    }
}
