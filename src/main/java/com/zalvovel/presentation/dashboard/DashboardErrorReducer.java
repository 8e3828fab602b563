/*
 * Turns a captured Throwable into a state update: invoke() takes the current
 * DashboardContract.State and returns whatever one of three error-message helpers, chosen by
 * branch, makes of it.
 */
package com.zalvovel.presentation.dashboard;

public final class DashboardErrorReducer implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final Throwable error;

    public DashboardErrorReducer(Throwable th, int i) {
        this.branch = i;
        this.error = th;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.branch) {
            case 0 -> DashboardViewModel$changePassword$2$1.applyErrorMessage(this.error, (DashboardContract.State) obj);

            case 1 -> DashboardViewModel$saveProfile$3$1.withErrorMessage(this.error, (DashboardContract.State) obj);

            // Branches other than 0 and 1 all use the warehouse-switch helper.
            default -> DashboardViewModel$switchWarehouse$2$1.withErrorMessage(this.error, (DashboardContract.State) obj);
        };
    }
}
