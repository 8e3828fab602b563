/*
 * A no-argument action over one captured MutableState that calls the screen's openMenu for branch
 * 0 and closeMenu for any other, so an open action and a close action can share the same holder.
 */
package com.zalvovel.presentation.dashboard;

import androidx.compose.runtime.MutableState;

public final class DashboardScreenSource implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final MutableState holder;

    public DashboardScreenSource(MutableState holder, int branch) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return switch (this.branch) {
            case 0 -> DashboardScreenKt.openMenu(this.holder);

            default -> DashboardScreenKt.closeMenu(this.holder);
        };
    }
}
