/*
 * A two-argument composable body, taking a Composer and an Integer, that forwards four captured
 * values to one of three render functions. The constructor used fixes the branch, so the choice of
 * overload decides what is drawn: the dashboard top bar for branch 0, the dashboard drawer for
 * branch 1 and transfer item content for branch 2.
 */
package com.zalvovel.presentation.dashboard;

import androidx.compose.material3.DrawerState;

import androidx.compose.runtime.State;

import com.zalvovel.presentation.common.utils.UiState;
import com.zalvovel.presentation.transfer.TransferScreenKt;
import com.zalvovel.presentation.transfer.contracts.TransferContract;

public final class DashboardScreenBlock implements kotlin.jvm.functions.Function2 {

    // Selects which lambda body invoke() runs.
    public final int branch;

    /**
     * Holds a DrawerState for branches 0 and 1 and a Compose State for branch 2; invoke() casts it
     * back to match.
     */
    public final Object scope;

    public final kotlin.jvm.functions.Function1 source;

    /**
     * Declared as UiState so that both DashboardContract.State and TransferContract.State fit;
     * each branch casts it to the type its constructor took.
     */
    public final UiState state;

    /**
     * A CoroutineScope for branches 0 and 1, a LazyListState for branch 2.
     */
    public final Object args;

    public DashboardScreenBlock(DrawerState scope, kotlin.jvm.functions.Function1 source, DashboardContract.State state, kotlinx.coroutines.CoroutineScope args) {
        this.branch = 0;
        this.scope = scope;
        this.source = source;
        this.state = state;
        this.args = args;
    }

    /**
     * Takes the same values as the first constructor in a different parameter order, and that
     * order is what selects branch 1.
     */
    public DashboardScreenBlock(kotlinx.coroutines.CoroutineScope args, DrawerState scope, kotlin.jvm.functions.Function1 source, DashboardContract.State state) {
        this.branch = 1;
        this.args = args;
        this.scope = scope;
        this.source = source;
        this.state = state;
    }

    public DashboardScreenBlock(State scope, TransferContract.State state, kotlin.jvm.functions.Function1 source, androidx.compose.foundation.lazy.LazyListState args) {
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
                return DashboardScreenKt.dashboardTopBar((DrawerState)this.scope, this.source, (DashboardContract.State) this.state, (kotlinx.coroutines.CoroutineScope) this.args, (androidx.compose.runtime.Composer) obj, (Integer) obj2);

            case 1:
                return DashboardScreenKt.dashboardDrawer((kotlinx.coroutines.CoroutineScope) this.args, (DrawerState)this.scope, this.source, (DashboardContract.State) this.state, (androidx.compose.runtime.Composer) obj, (Integer) obj2);

            default:
                return TransferScreenKt.transferItemContent((State)this.scope, (TransferContract.State) this.state, this.source, (androidx.compose.foundation.lazy.LazyListState) this.args, (androidx.compose.runtime.Composer) obj, (Integer) obj2);
        }
    }
}
