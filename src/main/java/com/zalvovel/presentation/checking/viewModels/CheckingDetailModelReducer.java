/*
 * Follows the same dispatch shape as the event reducer but captures the view model itself. invoke
 * casts the state to CheckingDetailContract.State and passes the view model and state to one of
 * five updateState helpers, returning their result.
 */
package com.zalvovel.presentation.checking.viewModels;

import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;
import kotlin.jvm.functions.Function1;

public final class CheckingDetailModelReducer implements Function1 {
    public final int variant;
    public final CheckingDetailViewModel viewModel;

    public CheckingDetailModelReducer(CheckingDetailViewModel checkingDetailViewModel, int variant) {
        this.variant = variant;
        this.viewModel = checkingDetailViewModel;
    }

    @Override
    public final Object invoke(Object state) {
        // Variants 0 to 3 pick helpers 0 to 3; 4 and any other value go to helper 4.
        switch (this.variant) {
            case 0:
                return CheckingDetailViewModel.updateState$lambda$0(this.viewModel, (CheckingDetailContract.State) state);
            case 1:
                return CheckingDetailViewModel.updateState$lambda$1(this.viewModel, (CheckingDetailContract.State) state);
            case 2:
                return CheckingDetailViewModel.updateState$lambda$2(this.viewModel, (CheckingDetailContract.State) state);
            case 3:
                return CheckingDetailViewModel.updateState$lambda$3(this.viewModel, (CheckingDetailContract.State) state);
            default:
                return CheckingDetailViewModel.updateState$lambda$4(this.viewModel, (CheckingDetailContract.State) state);
        }
    }
}
