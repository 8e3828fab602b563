/*
 * Packs twelve state transformations for PickingDetailContract.State into one Kotlin Function1
 * type. The constructor stores an event and an index. invoke casts its argument to the state type
 * and hands both the event and that state to the PickingDetailViewModel static method the index
 * selects, returning its result as is. The same event instance is used on every invocation.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.picking.contracts.PickingDetailContract;

public final class PickingDetailStateReducer implements kotlin.jvm.functions.Function1 {
    public PickingDetailStateReducer(PickingDetailContract.Event event, int i) {
        this.index = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object it) {

        // Indices 0 through 10 are each matched explicitly; 11 and every value outside 0..10 fall
        // through to withFilter. For example, an index of 4 routes to withQuantity, while 12 or -3
        // would still take the filter branch.
        switch (this.index) {
            case 0:
                // The cast is checked only at runtime: passing a state of another screen throws
                // ClassCastException before any view model method is called.
                PickingDetailContract.State s = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withKeyword(event, s);
            case 1:
                PickingDetailContract.State s2 = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withSortChange(event, s2);
            case 2:
                PickingDetailContract.State s3 = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withShowSortList(event, s3);
            case 3:
                PickingDetailContract.State s4 = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withSelectedItem(event, s4);
            case 4:
                PickingDetailContract.State s5 = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withQuantity(event, s5);
            case 5:
                PickingDetailContract.State s6 = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withDialogShown(event, s6);
            case 6:
                PickingDetailContract.State s7 = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withDialogHidden(event, s7);
            case 7:
                PickingDetailContract.State s8 = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withScanResult(event, s8);
            case 8:
                PickingDetailContract.State s9 = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withLocation(event, s9);
            case 9:
                PickingDetailContract.State s10 = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withExpanded(event, s10);
            case 10:
                PickingDetailContract.State s11 = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withChecked(event, s11);
            default:
                PickingDetailContract.State s12 = (PickingDetailContract.State)it;
                return PickingDetailViewModel.withFilter(event, s12);
    }

    }

    //region Fields

    public final int index;
    /**
     * The contract event handed as the first argument to whichever method the index selects.
     */
    public final PickingDetailContract.Event event;

    //endregion
}
