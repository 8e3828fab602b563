package com.zalvovel.presentation.dashboard;

import Q.a0_2;

import com.zalvovel.data.auth.models.WarehouseModel;

public final class DashboardErrorHandler implements c4.c_2 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    /**
     * Its type depends on the branch. Branch 0 needs a c4.a_2 and any other value needs an a0_2,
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
            case 0 -> DashboardScreenKt.onJobCompleted((c4.a_2) this.payload, (Throwable) obj);

            default -> DashboardScreenKt.onWarehouseSelected((a0_2) this.payload, (WarehouseModel) obj);
        };
    }
}
