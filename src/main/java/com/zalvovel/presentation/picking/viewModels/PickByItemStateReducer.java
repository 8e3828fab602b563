/*
 * A Kotlin one-argument function that takes a PickByItemContract.State and returns the result of
 * one of three PickByItemViewModel static methods, each given the event captured at construction
 * and the state. The index fixed in the constructor picks the method.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.picking.contracts.PickByItemContract;

public final class PickByItemStateReducer implements kotlin.jvm.functions.Function1 {
    public PickByItemStateReducer(PickByItemContract.Event event, int i) {
        this.index = i;
        this.event = event;
    }

    @Override // Function1
    public final Object invoke(Object it) {

        // 0 selects withKeyword and 1 selects withSortChange; every other value, such as 2 or -1,
        // selects withShowSortList. Each branch casts the argument, so a non-State input throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                PickByItemContract.State s = (PickByItemContract.State)it;
                return PickByItemViewModel.withKeyword(event, s);
            case 1:
                PickByItemContract.State s2 = (PickByItemContract.State)it;
                return PickByItemViewModel.withSortChange(event, s2);
            default:
                PickByItemContract.State s3 = (PickByItemContract.State)it;
                return PickByItemViewModel.withShowSortList(event, s3);
    }

    }

    //region Fields

    public final int index;
    /**
     * Passed unchanged as the first argument of whichever method runs.
     */
    public final PickByItemContract.Event event;

    //endregion
}
