/*
 * Binds a PutawayViewModel instance to a state-to-state function, so that its refreshState or
 * refreshList step can run on whatever PutawayContract.State invoke is given.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;

/* State reducers that need the PutawayViewModel instance. */
public final class PutawayViewModelStateReducer implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final PutawayViewModel viewModel;

    public PutawayViewModelStateReducer(PutawayViewModel putawayViewModel, int i) {
        this.index = i;
        this.viewModel = putawayViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 calls refreshState and every other index calls refreshList, both with the stored
        // view model.
        switch (this.index) {
            case 0:
                return PutawayViewModel.refreshState(this.viewModel, (PutawayContract.State) obj);
            default:
                return PutawayViewModel.refreshList(this.viewModel, (PutawayContract.State) obj);
        }
    }
}
