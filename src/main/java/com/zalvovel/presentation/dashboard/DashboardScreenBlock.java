package com.zalvovel.presentation.dashboard;

import M.I;

import Q.L0_2;

import com.zalvovel.presentation.common.utils.UiState;
import com.zalvovel.presentation.transfer.TransferScreenKt;
import com.zalvovel.presentation.transfer.contracts.TransferContract;

/**
 * Each constructor fixes the branch, which keeps the types stored in the Object fields in line
 * with the casts in invoke().
 */
public final class DashboardScreenBlock implements c4.e_2 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    public final Object scope;

    public final c4.c_2 source;

    /**
     * Holds a DashboardContract.State for branches 0 and 1 and a TransferContract.State for branch
     * 2.
     */
    public final UiState state;

    public final Object args;

    /**
     * Parameter order differs between constructors, so the argument types alone decide which
     * branch is set.
     */
    public DashboardScreenBlock(I scope, c4.c_2 source, DashboardContract.State state, s4.d_2 args) {
        this.branch = 0;
        this.scope = scope;
        this.source = source;
        this.state = state;
        this.args = args;
    }

    public DashboardScreenBlock(n4.w_2 args, I scope, c4.c_2 source, DashboardContract.State state) {
        this.branch = 1;
        this.args = args;
        this.scope = scope;
        this.source = source;
        this.state = state;
    }

    public DashboardScreenBlock(L0_2 scope, TransferContract.State state, c4.c_2 source, x.x_2 args) {
        this.branch = 2;
        this.scope = scope;
        this.state = state;
        this.source = source;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                return DashboardScreenKt.dashboardTopBar((I)this.scope, this.source, (DashboardContract.State) this.state, (s4.d_2) this.args, (Q.m_2) obj, (Integer) obj2);

            case 1:
                return DashboardScreenKt.dashboardDrawer((n4.w_2) this.args, (I)this.scope, this.source, (DashboardContract.State) this.state, (Q.m_2) obj, (Integer) obj2);

            // Branch 2 renders transfer item content rather than dashboard content.
            default:
                return TransferScreenKt.transferItemContent((L0_2)this.scope, (TransferContract.State) this.state, this.source, (x.x_2) this.args, (Q.m_2) obj, (Integer) obj2);
        }
    }
}
