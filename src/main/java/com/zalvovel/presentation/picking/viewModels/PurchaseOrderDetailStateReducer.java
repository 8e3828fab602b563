/*
 * A Kotlin Function1 that applies one of three PurchaseOrderDetailViewModel static methods to a
 * PurchaseOrderDetailContract.State, using the event stored at construction as the first argument.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract;

public final class PurchaseOrderDetailStateReducer implements kotlin.jvm.functions.Function1 {
    public PurchaseOrderDetailStateReducer(PurchaseOrderDetailContract.Event event, int i) {
        this.index = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object it) {

        // The order differs from the picking reducers: 0 is withSortChange and 1 is withKeyword.
        // Everything else, such as 2, uses withShowSortList. The argument is cast in each branch,
        // so a wrong state type throws ClassCastException.
        switch (this.index) {
            case 0:
                PurchaseOrderDetailContract.State s = (PurchaseOrderDetailContract.State) it;
                return PurchaseOrderDetailViewModel.withSortChange(event, s);
            case 1:
                PurchaseOrderDetailContract.State s2 = (PurchaseOrderDetailContract.State) it;
                return PurchaseOrderDetailViewModel.withKeyword(event, s2);
            default:
                PurchaseOrderDetailContract.State s3 = (PurchaseOrderDetailContract.State) it;
                return PurchaseOrderDetailViewModel.withShowSortList(event, s3);
    }

    }

    //region Fields

    public final int index;
    public final PurchaseOrderDetailContract.Event event;

    //endregion
}
