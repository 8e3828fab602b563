/*
 * Binds the integration view model itself to a later state update: invoke passes that view model
 * and the supplied integration state to one of two static helpers, chosen by id.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;

public final class RSIntegrationModelReducer implements kotlin.jvm.functions.Function1 {
    // Selects which state update is applied
    public final int id;
    public final RSIntegrationViewModel viewModel;

    public RSIntegrationModelReducer(RSIntegrationViewModel rSIntegrationViewModel, int i) {
        this.id = i;
        this.viewModel = rSIntegrationViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return RSIntegrationViewModel.l(this.viewModel, (RSIntegrationContract.State) obj);
            // Every id other than 0 takes this branch, not only 1.
            default:
                return RSIntegrationViewModel.b(this.viewModel, (RSIntegrationContract.State) obj);
        }
    }
}
