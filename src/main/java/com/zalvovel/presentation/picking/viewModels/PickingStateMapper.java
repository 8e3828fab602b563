/*
 * Binds a PickingViewModel into a Kotlin Function1 over PickingContract.State, passing the view
 * model and the cast state to one of two PickingViewModel static methods.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.picking.contracts.PickingContract;

public final class PickingStateMapper implements kotlin.jvm.functions.Function1 {
    public PickingStateMapper(PickingViewModel viewModel, int i) {
        this.index = i;
        this.model = viewModel;
    }

    @Override
    public final Object invoke(Object it) {

        // 0 selects nextPageLoading; all other indices select initPrefsState.
        switch (this.index) {
            case 0:
                PickingContract.State s = (PickingContract.State) it;
                return PickingViewModel.nextPageLoading(model, s);
            default:
                PickingContract.State s2 = (PickingContract.State) it;
                return PickingViewModel.initPrefsState(model, s2);
    }

    }

//region Fields

    public final int index;
    /**
     * Passed first to whichever static method runs.
     */
    public final PickingViewModel model;

    //endregion
}
