/*
 * A three-argument composable body for column layouts: invoke() takes a ColumnScope, a Composer
 * and an Integer and passes them, with a captured callback and dashboard state, to the dialog,
 * sheet, drawer or menu content chosen by branch.
 */
package com.zalvovel.presentation.dashboard;

import kotlin.jvm.functions.Function3;

public final class DashboardScreenContent implements Function3 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    /**
     * Every content function receives this same state object.
     */
    public final DashboardContract.State state;

    public final kotlin.jvm.functions.Function1 source;

    /**
     * The order here is branch first, then callback, then state.
     */
    public DashboardScreenContent(int i, kotlin.jvm.functions.Function1 source, DashboardContract.State state) {
        this.branch = i;
        this.state = state;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.branch) {
            case 0:
                // obj must be a androidx.compose.foundation.layout.ColumnScope and obj3 an Integer, or the cast throws.
                return DashboardScreenKt.dialogContent(this.source, this.state, (androidx.compose.foundation.layout.ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);

            case 1:
                return DashboardScreenKt.sheetContent(this.source, this.state, (androidx.compose.foundation.layout.ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);

            case 2:
                return DashboardScreenKt.drawerContent(this.source, this.state, (androidx.compose.foundation.layout.ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);

            // Branch 3 and any other value outside 0 to 2 render menu content.
            default:
                return DashboardScreenKt.menuContent(this.source, this.state, (androidx.compose.foundation.layout.ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
        }
    }

    /**
     * Takes no branch and always produces drawer content (branch 2), so callers of this overload
     * cannot pick another body.
     */
    public DashboardScreenContent(kotlin.jvm.functions.Function1 source, DashboardContract.State state) {
        this.branch = 2;
        this.source = source;
        this.state = state;
    }
}
