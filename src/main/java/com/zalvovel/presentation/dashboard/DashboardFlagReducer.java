/*
 * Sets a captured boolean into a DashboardContract.State through one of three applyStateFlag
 * helpers chosen by branch; the state passed in is the only input that changes per call, so
 * reusing an instance applies the same flag every time.
 */
package com.zalvovel.presentation.dashboard;

public final class DashboardFlagReducer implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final boolean flag;

    public DashboardFlagReducer(int i, boolean z) {
        this.branch = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.branch) {
            case 0 -> DashboardViewModel$2$1.applyStateFlag(this.flag, (DashboardContract.State) obj);

            case 1 -> DashboardViewModel$3$1.applyStateFlag(this.flag, (DashboardContract.State) obj);

            default -> DashboardViewModel$4$1.applyStateFlag(this.flag, (DashboardContract.State) obj);
        };
    }
}
