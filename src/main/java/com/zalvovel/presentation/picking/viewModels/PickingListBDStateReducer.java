/*
 * Combines ten reducers for PickingListBDContract.State behind one Kotlin Function1. The event and
 * index are fixed when the object is created. invoke casts its argument to the state type and
 * returns the result of the PickingListBDViewModel static method picked by the index, called with
 * the event first and the state second.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.picking.contracts.PickingListBDContract;

public final class PickingListBDStateReducer implements kotlin.jvm.functions.Function1 {
    public PickingListBDStateReducer(PickingListBDContract.Event event, int i) {
        this.index = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object it) {

        // Indices 0 to 8 have their own cases; 9 and every other unmatched value, negative ones
        // included, reach withChecked. So an index of 3 calls withSelectedItem, and an index of 10
        // still calls withChecked rather than failing.
        switch (this.index) {
            case 0:
                // Each case repeats the same cast; a state of another contract fails here with
                // ClassCastException.
                PickingListBDContract.State s = (PickingListBDContract.State)it;
                return PickingListBDViewModel.withKeyword(event, s);
            case 1:
                PickingListBDContract.State s2 = (PickingListBDContract.State)it;
                return PickingListBDViewModel.withSortChange(event, s2);
            case 2:
                PickingListBDContract.State s3 = (PickingListBDContract.State)it;
                return PickingListBDViewModel.withShowSortList(event, s3);
            case 3:
                PickingListBDContract.State s4 = (PickingListBDContract.State)it;
                return PickingListBDViewModel.withSelectedItem(event, s4);
            case 4:
                PickingListBDContract.State s5 = (PickingListBDContract.State)it;
                return PickingListBDViewModel.withQuantity(event, s5);
            case 5:
                PickingListBDContract.State s6 = (PickingListBDContract.State)it;
                return PickingListBDViewModel.withDialogShown(event, s6);
            case 6:
                PickingListBDContract.State s7 = (PickingListBDContract.State)it;
                return PickingListBDViewModel.withDialogHidden(event, s7);
            case 7:
                PickingListBDContract.State s8 = (PickingListBDContract.State)it;
                return PickingListBDViewModel.withScanResult(event, s8);
            case 8:
                PickingListBDContract.State s9 = (PickingListBDContract.State)it;
                return PickingListBDViewModel.withLocation(event, s9);
            default:
                PickingListBDContract.State s10 = (PickingListBDContract.State)it;
                return PickingListBDViewModel.withChecked(event, s10);
    }

    }

    //region Fields

    public final int index;
    /**
     * The same event object is used for every call to invoke.
     */
    public final PickingListBDContract.Event event;

    //endregion
}
