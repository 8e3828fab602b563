/*
 * Binds a view model, held as its BaseViewModel type, to a state-to-state function that runs that
 * model's refreshState on the state passed to invoke.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.presentation.common.utils.BaseViewModel;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;

/* State reducers that need their owning view model. */
public final class ViewModelStateReducer implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final BaseViewModel viewModel;

    /**
     * The parameter type is BaseViewModel, so a model of the wrong kind is only caught when invoke
     * casts it.
     */
    public ViewModelStateReducer(BaseViewModel baseViewModel, int i) {
        this.index = i;
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 casts the model to ManualPutawayDetailViewModel and the state to the detail
        // state; any other index casts them to ManualPutawayViewModel and its state. Both casts
        // must succeed or ClassCastException is thrown.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailViewModel.refreshState((ManualPutawayDetailViewModel) this.viewModel, (ManualPutawayDetailContract.State) obj);
            default:
                return ManualPutawayViewModel.refreshState((ManualPutawayViewModel) this.viewModel, (ManualPutawayContract.State) obj);
        }
    }
}
