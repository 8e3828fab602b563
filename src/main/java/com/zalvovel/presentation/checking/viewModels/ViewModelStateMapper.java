/*
 * Binds a CheckingViewModel into a one-argument function over the list-screen state. invoke passes
 * the view model and the state it receives either to the warehouse reducer or to the next-page
 * reducer.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.presentation.checking.contracts.CheckingContract;

import kotlin.jvm.functions.Function1;

/** Applies the captured view model to the list state; {@code kind} selects the reducer. */
public final class ViewModelStateMapper implements Function1 {
    public final int kind;
    public final CheckingViewModel viewModel;

    public ViewModelStateMapper(CheckingViewModel checkingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = checkingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 applies the warehouse. Every other value, not just 1, goes to nextPage.
        switch (this.kind) {
            case 0:
                return CheckingViewModel.applyWarehouse(this.viewModel, (CheckingContract.State) obj);
            default:
                return CheckingViewModel.nextPage(this.viewModel, (CheckingContract.State) obj);
        }
    }
}
