/*
 * Applies a captured BaseResult.Success to a DashboardContract.State through one of five handlers
 * chosen by branch: dashboard data, version info, warehouses, the profile-save message, or the
 * warehouse-switch message as the default.
 */
package com.zalvovel.presentation.dashboard;

import com.zalvovel.data.common.utils.BaseResult;

public final class DashboardSuccessReducer implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body invoke() runs.
    public final int branch;
    /**
     * Handed unchanged to whichever branch's handler runs.
     */
    public final BaseResult.Success success;

    public DashboardSuccessReducer(BaseResult.Success success, int i) {
        this.branch = i;
        this.success = success;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.branch) {
            case 0 -> DashboardViewModel$getDashboard$2$2.setDashboardData(this.success, (DashboardContract.State) obj);

            case 1 -> DashboardViewModel$getVersionInfo$1$2.applyVersionInfo(this.success, (DashboardContract.State) obj);

            case 2 -> DashboardViewModel$getWarehouses$1$2.withWarehouses(this.success, (DashboardContract.State) obj);

            case 3 -> DashboardViewModel$saveProfile$3$2.withSaveMessage(this.success, (DashboardContract.State) obj);

            // Branch 4 and any value outside 0 to 3 land here.
            default -> DashboardViewModel$switchWarehouse$2$2.withSwitchMessage(this.success, (DashboardContract.State) obj);
        };
    }
}
