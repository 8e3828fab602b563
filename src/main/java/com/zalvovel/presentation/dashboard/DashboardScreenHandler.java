package com.zalvovel.presentation.dashboard;

public final class DashboardScreenHandler implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final DashboardContract.State state;

    public final androidx.compose.animation.AnimatedContentScope profile;

    public final kotlin.jvm.functions.Function1 source;

    /**
     * The argument named density is stored in profile.
     */
    public DashboardScreenHandler(DashboardContract.State state, androidx.compose.animation.AnimatedContentScope density, kotlin.jvm.functions.Function1 source, int i) {
        this.branch = i;
        this.state = state;
        this.profile = density;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an androidx.compose.foundation.lazy.LazyListScope. Branch 0 builds picking list items, and any other value
        // builds cross-dock items.
        switch (this.branch) {
            case 0:
                return DashboardScreenKt.pickingListItems(this.state, this.profile, this.source, (androidx.compose.foundation.lazy.LazyListScope) obj);

            default:
                return DashboardScreenKt.crossDockListItems(this.state, this.profile, this.source, (androidx.compose.foundation.lazy.LazyListScope) obj);
        }
    }
}
