/*
 * Runs one of two no-argument actions on the stored model, which must be a DashboardViewModel for
 * branch 0 and a DashboardContract.Event otherwise, or the cast throws.
 */
package com.zalvovel.presentation.dashboard;

public final class DashboardEventAction implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body invoke() runs.
    public final int branch;
    public final Object model;

    public DashboardEventAction(int i, Object obj) {
        this.branch = i;
        this.model = obj;
    }

    @Override
    public final Object invoke() {
        return switch (this.branch) {
            case 0 -> DashboardViewModel.startLoading((DashboardViewModel) this.model);

            default -> DashboardViewModel.describeEvent((DashboardContract.Event) this.model);
        };
    }
}
