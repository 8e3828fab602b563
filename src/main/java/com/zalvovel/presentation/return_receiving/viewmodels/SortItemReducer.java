/*
 * Pairs a SortItem with a case index as a Function1. invoke passes the item and the given state to
 * ReturnDetailViewModel for index 0, or to ReturnViewModel otherwise.
 */
package com.zalvovel.presentation.return_receiving.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;

public final class SortItemReducer implements Function1 {
    // Selects which state update invoke delegates to.
    public final int caseIndex;
    public final SortItem item;

    public SortItemReducer(SortItem sortItem, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item = sortItem;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.caseIndex) {
            case 0:
                return ReturnDetailViewModel.t(this.item, (ReturnDetailContract.State) state);
            // Any index but 0, e.g. 1 or -5, requires a ReturnReceivingContract.State, or the cast
            // throws ClassCastException.
            default:
                return ReturnViewModel.y(this.item, (ReturnReceivingContract.State) state);
        }
    }
}
