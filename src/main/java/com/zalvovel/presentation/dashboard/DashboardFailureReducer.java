/*
 * Maps a captured BaseResult.Error onto a DashboardContract.State through one of three error
 * handlers chosen by branch: password change for 0, profile save for 1, warehouse switch
 * otherwise.
 */
package com.zalvovel.presentation.dashboard;

import com.zalvovel.data.common.utils.BaseResult;

public final class DashboardFailureReducer implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    /**
     * Handed unchanged to every branch; apart from it, invoke() uses only the state argument.
     */
    public final BaseResult.Error error;

    public DashboardFailureReducer(BaseResult.Error error, int i) {
        this.branch = i;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.branch) {
            case 0 -> DashboardViewModel$changePassword$2$2.showPasswordError(this.error, (DashboardContract.State) obj);

            case 1 -> DashboardViewModel$saveProfile$3$2.withSaveErrorMessage(this.error, (DashboardContract.State) obj);

            default -> DashboardViewModel$switchWarehouse$2$2.withErrorMessage(this.error, (DashboardContract.State) obj);
        };
    }
}
