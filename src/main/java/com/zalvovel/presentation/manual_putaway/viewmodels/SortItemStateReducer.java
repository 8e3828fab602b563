/*
 * Captures a chosen SortItem and applies it, through a view model's onSortSelected, to the state
 * passed to invoke; the index selects which of three view models handles it.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;

/* State reducers that apply a selected sort item. */
public final class SortItemStateReducer implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final SortItem sortItem;

    /**
     * The sort item comes first and the index second.
     */
    public SortItemStateReducer(SortItem sortItem, int i) {
        this.index = i;
        this.sortItem = sortItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The state passed in must match the index: 0 the detail state, 1 the manual putaway
        // state, and any other index the putaway state, or ClassCastException is thrown.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailViewModel.onSortSelected(this.sortItem, (ManualPutawayDetailContract.State) obj);
            case 1:
                return ManualPutawayViewModel.onSortSelected(this.sortItem, (ManualPutawayContract.State) obj);
            default:
                return PutawayViewModel.onSortSelected(this.sortItem, (PutawayContract.State) obj);
        }
    }
}
