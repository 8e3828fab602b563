/*
 * Applies a captured LinkedHashMap to a DashboardContract.State to set item visibility, for
 * dashboards on branch 0 and for cross-dock on any other branch.
 */
package com.zalvovel.presentation.dashboard;

import java.util.LinkedHashMap;

public final class VisibleItemsFilter implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    /**
     * A raw map held by reference, so changes made later through the same map are seen on the next
     * call.
     */
    public final LinkedHashMap items;

    public VisibleItemsFilter(LinkedHashMap items, int branch) {
        this.branch = branch;
        this.items = items;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.branch) {
            case 0: return DashboardViewModel$visibleDashboardItems$2.withDashboardsVisibility(this.items, (DashboardContract.State) state);
            default: return DashboardViewModel$visibleDashboardItems$4.withCrossDockVisibility(this.items, (DashboardContract.State) state);
        }
    }
}
