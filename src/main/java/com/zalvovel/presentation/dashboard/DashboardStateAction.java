/*
 * A no-argument submit action that passes a captured callback and DashboardContract.State to the
 * profile, password or warehouse submit function chosen by branch.
 */
package com.zalvovel.presentation.dashboard;

public final class DashboardStateAction implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final kotlin.jvm.functions.Function1 source;

    /**
     * Captured at construction; invoke() submits this same object each time rather than reading a
     * newer one.
     */
    public final DashboardContract.State state;

    public DashboardStateAction(int i, kotlin.jvm.functions.Function1 source, DashboardContract.State state) {
        this.branch = i;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return switch (this.branch) {
            case 0 -> DashboardScreenKt.submitProfile(this.source, this.state);

            case 1 -> DashboardScreenKt.submitPassword(this.source, this.state);

            default -> DashboardScreenKt.submitWarehouse(this.source, this.state);
        };
    }
}
