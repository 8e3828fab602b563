/*
 * Updates a DashboardContract.State using a captured DashboardViewModel: branch 0 applies the
 * profile image, branch 1 access permission and any other branch user info, and each helper
 * returns the resulting state.
 */
package com.zalvovel.presentation.dashboard;

public final class DashboardViewModelReducer implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    /**
     * The same view model is passed, together with the state, to every branch.
     */
    public final DashboardViewModel model;

    public DashboardViewModelReducer(DashboardViewModel dashboardViewModel, int i) {
        this.branch = i;
        this.model = dashboardViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.branch) {
            case 0 -> DashboardViewModel$saveProfile$3$2.withProfileImage(this.model, (DashboardContract.State) obj);

            case 1 -> DashboardViewModel$switchWarehouse$2$2.withAccessPermission(this.model, (DashboardContract.State) obj);

            default -> DashboardViewModel.applyUserInfo(this.model, (DashboardContract.State) obj);
        };
    }
}
