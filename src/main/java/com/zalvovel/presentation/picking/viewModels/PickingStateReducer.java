/*
 * Offers five PickingContract.State transformations through a single Kotlin Function1, each a
 * PickingViewModel static method taking the stored event and the incoming state. The index given
 * at construction decides which one invoke runs, and the returned object is passed back unchanged.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.picking.contracts.PickingContract;

public final class PickingStateReducer implements kotlin.jvm.functions.Function1 {
    public PickingStateReducer(PickingContract.Event event, int i) {
        this.index = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object it) {

        // Cases 0 to 3 go to showSortListState, applySearch, setPickingType and applySort, in that
        // order; index 4 and any unlisted value go to setSort.
        switch (this.index) {
            case 0:
                PickingContract.State s = (PickingContract.State)it;
                return PickingViewModel.showSortListState(event, s);
            case 1:
                PickingContract.State s2 = (PickingContract.State)it;
                return PickingViewModel.applySearch(event, s2);
            case 2:
                PickingContract.State s3 = (PickingContract.State)it;
                return PickingViewModel.setPickingType(event, s3);
            case 3:
                PickingContract.State s4 = (PickingContract.State)it;
                return PickingViewModel.applySort(event, s4);
            default:
                PickingContract.State s5 = (PickingContract.State)it;
                return PickingViewModel.setSort(event, s5);
    }

    }

    //region Fields

    public final int index;
    public final PickingContract.Event event;

    //endregion
}
