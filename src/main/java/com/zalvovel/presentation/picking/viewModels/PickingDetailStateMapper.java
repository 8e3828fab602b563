/*
 * Wraps a PickingDetailViewModel and an index as a Kotlin Function1 over
 * PickingDetailContract.State, forwarding the view model and the cast state to one of two static
 * methods on PickingDetailViewModel.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.picking.contracts.PickingDetailContract;

public final class PickingDetailStateMapper implements kotlin.jvm.functions.Function1 {
    public PickingDetailStateMapper(PickingDetailViewModel viewModel, int i) {
        this.index = i;
        this.model = viewModel;
    }

    @Override
    public final Object invoke(Object it) {

        // Only 0 reaches nextPageLoading; any other index goes to initPrefsState.
        switch (this.index) {
            case 0:
                PickingDetailContract.State s = (PickingDetailContract.State) it;
                return PickingDetailViewModel.nextPageLoading(model, s);
            default:
                PickingDetailContract.State s2 = (PickingDetailContract.State) it;
                return PickingDetailViewModel.initPrefsState(model, s2);
    }

    }

//region Fields

    public final int index;
    /**
     * Held so the static method receives the instance this mapper was built with.
     */
    public final PickingDetailViewModel model;

    //endregion
}
