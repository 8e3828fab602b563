/*
 * Same three-way dispatch as the purchase order detail reducer, but over
 * PurchaseOrderContract.State and the PurchaseOrderViewModel static methods, each receiving the
 * captured event and the cast state.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract;

public final class PurchaseOrderStateReducer implements kotlin.jvm.functions.Function1 {
    public PurchaseOrderStateReducer(PurchaseOrderContract.Event event, int i) {
        this.index = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object it) {

        // 0 selects withSortChange, 1 selects withKeyword, and any other index selects
        // withShowSortList.
        switch (this.index) {
            case 0:
                PurchaseOrderContract.State s = (PurchaseOrderContract.State) it;
                return PurchaseOrderViewModel.withSortChange(event, s);
            case 1:
                PurchaseOrderContract.State s2 = (PurchaseOrderContract.State) it;
                return PurchaseOrderViewModel.withKeyword(event, s2);
            default:
                PurchaseOrderContract.State s3 = (PurchaseOrderContract.State) it;
                return PurchaseOrderViewModel.withShowSortList(event, s3);
    }

    }

//region Fields

    public final int index;
    /**
     * Used for every invocation of this function object.
     */
    public final PurchaseOrderContract.Event event;

    //endregion
}
