package com.zalvovel.presentation.dashboard;

import Q.a0_2;

/**
 * Branch 0 opens the menu through holder, and any other value closes it.
 */
public final class DashboardScreenSource implements c4.a_2 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final a0_2 holder;

    public DashboardScreenSource(a0_2 holder, int branch) {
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
