package com.zalvovel.presentation.dashboard;

public final class DashboardScreenHandler implements c4.c_2 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final DashboardContract.State state;

    public final p.j_2 profile;

    public final c4.c_2 source;

    /**
     * The argument named density is stored in profile.
     */
    public DashboardScreenHandler(DashboardContract.State state, p.j_2 density, c4.c_2 source, int i) {
        this.branch = i;
        this.state = state;
        this.profile = density;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an x.r_2. Branch 0 builds picking list items, and any other value
        // builds cross-dock items.
        switch (this.branch) {
            case 0:
                return DashboardScreenKt.pickingListItems(this.state, this.profile, this.source, (x.r_2) obj);

            default:
                return DashboardScreenKt.crossDockListItems(this.state, this.profile, this.source, (x.r_2) obj);
        }
    }
}
