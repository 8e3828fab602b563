/*
 * Gives a PurchaseOrderDetailViewModel and an index the shape of a Kotlin Function1 over
 * PurchaseOrderDetailContract.State; invoke forwards the view model and the cast state to a static
 * method on that class.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract;

public final class PurchaseOrderDetailStateMapper implements kotlin.jvm.functions.Function1 {
    public PurchaseOrderDetailStateMapper(PurchaseOrderDetailViewModel viewModel, int i) {
        this.index = i;
        this.model = viewModel;
    }

    @Override
    public final Object invoke(Object it) {

        // Index 0 calls nextPageLoading; any other value, for example 1 or 7, calls
        // initPrefsState.
        switch (this.index) {
            case 0:
                PurchaseOrderDetailContract.State s = (PurchaseOrderDetailContract.State) it;
                return PurchaseOrderDetailViewModel.nextPageLoading(model, s);
            default:
                PurchaseOrderDetailContract.State s2 = (PurchaseOrderDetailContract.State) it;
                return PurchaseOrderDetailViewModel.initPrefsState(model, s2);
    }

    }

//region Fields

    public final int index;
    /**
     * The instance handed to the target method on every call.
     */
    public final PurchaseOrderDetailViewModel model;

    //endregion
}
