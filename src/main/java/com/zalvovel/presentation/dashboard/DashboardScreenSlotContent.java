/*
 * A two-argument composable body that hands captured dashboard state, a callback and two integers
 * to one of four restart functions, for dashboard, drawer, header or tabs content, adding the
 * Composer and Integer from each call.
 */
package com.zalvovel.presentation.dashboard;

public final class DashboardScreenSlotContent implements kotlin.jvm.functions.Function2 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final DashboardContract.State state;

    public final kotlin.jvm.functions.Function1 source;

    /**
     * This class passes it through untouched alongside endIndex and applies no range check of its
     * own.
     */
    public final int startIndex;

    public final int endIndex;

    /**
     * The branch comes last, after the two indexes, and all three are ints, so callers must keep
     * their order.
     */
    public DashboardScreenSlotContent(DashboardContract.State state, kotlin.jvm.functions.Function1 source, int startIndex, int endIndex, int i) {
        this.branch = i;
        this.state = state;
        this.source = source;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                return DashboardScreenKt.restartDashboardContent(this.state, this.source, this.startIndex, this.endIndex, (androidx.compose.runtime.Composer) obj, (Integer) obj2);

            case 1:
                return DashboardScreenKt.restartDrawerContent(this.state, this.source, this.startIndex, this.endIndex, (androidx.compose.runtime.Composer) obj, (Integer) obj2);

            case 2:
                return DashboardScreenKt.restartHeaderContent(this.state, this.source, this.startIndex, this.endIndex, (androidx.compose.runtime.Composer) obj, (Integer) obj2);

            default:
                return DashboardScreenKt.restartTabsContent(this.state, this.source, this.startIndex, this.endIndex, (androidx.compose.runtime.Composer) obj, (Integer) obj2);
        }
    }
}
