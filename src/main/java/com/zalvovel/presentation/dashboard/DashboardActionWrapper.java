/*
 * A no-argument callback that holds another no-argument callback and, when invoked, passes it to
 * DashboardScreenKt's dismiss action for branch 0 or its confirm action otherwise.
 */
package com.zalvovel.presentation.dashboard;

public final class DashboardActionWrapper implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final kotlin.jvm.functions.Function0 source;

    public DashboardActionWrapper(kotlin.jvm.functions.Function0 source, int branch) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return switch (this.branch) {
            case 0 -> DashboardScreenKt.runDismissAction(this.source);

            // Any branch other than 0, negatives included, confirms.
            default -> DashboardScreenKt.runConfirmAction(this.source);
        };
    }
}
