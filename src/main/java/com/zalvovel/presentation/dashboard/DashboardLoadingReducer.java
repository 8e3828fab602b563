/*
 * Writes a captured Loading value into a DashboardContract.State, through applyLoading for branch
 * 0 or applyDialogLoading for any other branch, and returns that helper's result.
 */
package com.zalvovel.presentation.dashboard;

import com.zalvovel.presentation.common.utils.Loading;

public final class DashboardLoadingReducer implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body invoke() runs.
    public final int branch;
    /**
     * Fixed at construction, so each call applies the same loading value.
     */
    public final Loading loading;

    public DashboardLoadingReducer(Loading loading, int i) {
        this.branch = i;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.branch) {
            case 0 -> DashboardViewModel.applyLoading(this.loading, (DashboardContract.State) obj);

            default -> DashboardViewModel.applyDialogLoading(this.loading, (DashboardContract.State) obj);
        };
    }
}
