/*
 * A no-argument action that pairs a one-argument callback with a MainItems entry and hands both to
 * the screen's selection handler for branch 0 or its open handler for any other.
 */
package com.zalvovel.presentation.dashboard;

import com.zalvovel.presentation.common.utils.MainItems;

public final class DashboardMenuAction implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final kotlin.jvm.functions.Function1 source;

    /**
     * The menu entry this action acts on, captured once per instance.
     */
    public final MainItems items;

    public DashboardMenuAction(kotlin.jvm.functions.Function1 source, MainItems items, int i) {
        this.branch = i;
        this.source = source;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return switch (this.branch) {
            case 0 -> DashboardScreenKt.onMainItemSelected(this.source, this.items);

            default -> DashboardScreenKt.onMainItemOpen(this.source, this.items);
        };
    }
}
