package com.zalvovel.presentation.dashboard;

import androidx.compose.runtime.MutableState;

import com.zalvovel.data.auth.models.WarehouseModel;

public final class DashboardErrorHandler implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    /**
     * Its type depends on the branch. Branch 0 needs a kotlin.jvm.functions.Function0 and any other value needs an MutableState,
     * otherwise invoke() throws ClassCastException.
     */
    public final Object payload;

    public DashboardErrorHandler(int branch, Object payload) {
        this.branch = branch;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.branch) {
            case 0 -> DashboardScreenKt.onJobCompleted((kotlin.jvm.functions.Function0) this.payload, (Throwable) obj);

            default -> DashboardScreenKt.onWarehouseSelected((MutableState) this.payload, (WarehouseModel) obj);
        };
    }
}
