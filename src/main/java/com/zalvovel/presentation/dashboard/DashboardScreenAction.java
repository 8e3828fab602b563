/*
 * Wraps a one-argument callback as a no-argument click action: invoke() passes the callback to one
 * of twenty-five DashboardScreenKt click handlers chosen by branch and returns that handler's
 * result. Each handler receives only the stored callback and nothing per call.
 */
package com.zalvovel.presentation.dashboard;

public final class DashboardScreenAction implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    /**
     * Passed unchanged to whichever handler the branch selects, so invoking the same instance
     * again reaches the same handler with the same callback.
     */
    public final kotlin.jvm.functions.Function1 source;

    public DashboardScreenAction(kotlin.jvm.functions.Function1 source, int branch) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return switch (this.branch) {
            case 0 -> DashboardScreenKt.onRefreshClick(this.source);

            case 1 -> DashboardScreenKt.onProfileClick(this.source);

            case 2 -> DashboardScreenKt.onSettingsClick(this.source);

            case 3 -> DashboardScreenKt.onLogoutClick(this.source);

            case 4 -> DashboardScreenKt.onChangePasswordClick(this.source);

            case 5 -> DashboardScreenKt.onSwitchWarehouseClick(this.source);

            case 6 -> DashboardScreenKt.onDrawersClick(this.source);

            case 7 -> DashboardScreenKt.onSubDrawersClick(this.source);

            case 8 -> DashboardScreenKt.onBackClick(this.source);

            case 9 -> DashboardScreenKt.onMenuClick(this.source);

            case 10 -> DashboardScreenKt.onCloseDrawerClick(this.source);

            case 11 -> DashboardScreenKt.onOpenDrawerClick(this.source);

            case 12 -> DashboardScreenKt.onVersionClick(this.source);

            case 13 -> DashboardScreenKt.onDismissClick(this.source);

            case 14 -> DashboardScreenKt.onConfirmClick(this.source);

            case 15 -> DashboardScreenKt.onCancelClick(this.source);

            case 16 -> DashboardScreenKt.onRetryClick(this.source);

            case 17 -> DashboardScreenKt.onSaveClick(this.source);

            case 18 -> DashboardScreenKt.onSubmitClick(this.source);

            case 19 -> DashboardScreenKt.onClearClick(this.source);

            case 20 -> DashboardScreenKt.onResetClick(this.source);

            case 21 -> DashboardScreenKt.onNextClick(this.source);

            case 22 -> DashboardScreenKt.onPreviousClick(this.source);

            case 23 -> DashboardScreenKt.onExpandClick(this.source);

            // Branch 24 and every value outside 0 to 23 reach the collapse handler; a new handler
            // must take a number that callers of the default do not already rely on, or their
            // behaviour changes.
            default -> DashboardScreenKt.onCollapseClick(this.source);
        };
    }
}
