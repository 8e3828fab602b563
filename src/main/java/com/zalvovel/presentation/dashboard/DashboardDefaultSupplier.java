/*
 * Supplies one of ten fixed values on demand, chosen by the branch number given at construction,
 * from view-model effect factories or screen initial-state factories; it captures nothing else.
 */
package com.zalvovel.presentation.dashboard;

public final class DashboardDefaultSupplier implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public DashboardDefaultSupplier(int i) {
        this.branch = i;
    }

    @Override
    public final Object invoke() {
        return switch (this.branch) {
            case 0 -> DashboardViewModel$changePassword$2$2.getRestartEffectOnSuccess();

            case 1 -> DashboardViewModel$changePassword$2$2.getRestartEffect();

            case 2 -> DashboardViewModel$getDashboard$2$2.getRestartEffect();

            case 3 -> DashboardViewModel$saveProfile$3$2.restartActivityEffect();

            case 4 -> DashboardScreenKt.initialTextState();

            case 5 -> DashboardScreenKt.initialVisibleState();

            case 6 -> DashboardViewModel.createLogoutEffect();

            case 7 -> DashboardViewModel.createBackEffect();

            case 8 -> DashboardViewModel.createRestartEffect();

            // Branch 9 and any value outside 0 to 8 fall through to the close effect.
            default -> DashboardViewModel.createCloseEffect();
        };
    }
}
