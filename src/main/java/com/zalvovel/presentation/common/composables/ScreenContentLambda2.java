/*
 * Stores three captured objects, an isLoading flag and two change masks, and forwards them with
 * the composer and unboxed flags to one of seven screen functions on a two-argument invoke. In
 * every branch isLoading is the third argument and changed and changed1 are the last two captured
 * values; the three Objects are cast per branch. state is a q_2 in branch 0, a MainItems in 1, a
 * b_2 in 4 and 5, and a row or manifest object in 2, 3 and the default.
 */
package com.zalvovel.presentation.common.composables;

import H3.b_2;

import Q.m_2;

import c0.q_2;

import c4.a_2;
import c4.e_2;
import c4.f_2;

import com.zalvovel.data.pallet.model.PalletConfirmRow;
import com.zalvovel.data.return_receiving.models.ReturnRow;
import com.zalvovel.data.rs.models.PODInvoiceByCustomerRow;
import com.zalvovel.data.rs.models.PODInvoiceDetailRow;
import com.zalvovel.data.shipping.models.PalletManifest;
import com.zalvovel.presentation.common.utils.Loading;
import com.zalvovel.presentation.common.utils.MainItems;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;
import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.rs.viewmodels.PODInvoiceClaimDetailViewModel;
import com.zalvovel.presentation.rs.viewmodels.PODInvoiceDetailViewModel;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;

public final class ScreenContentLambda2 implements e_2{
    public final Object state;
    public final Object onEvent;
    public final boolean isLoading;
    public final Object navController;
    public final int changed;
    public final int changed1;
    // Selects which lambda body invoke runs.
    public final int classId;
    /**
     * Every value is stored as given. classId 6, or any number outside 0 to 5, selects the
     * shipping detail screen.
     */
    public ScreenContentLambda2(Object state, Object onEvent, boolean isLoading, Object navController, int changed, int changed1, int classId) {
        this.classId = classId;
        this.state = state;
        this.onEvent = onEvent;
        this.isLoading = isLoading;
        this.navController = navController;
        this.changed = changed;
        this.changed1 = changed1;
    }
    @Override
    public final Object invoke(Object composer, Object flags) {
        // Example: new ScreenContentLambda2(row, onConfirm, true, onBack, c, c1,
        // 2).invoke(composer, 0) calls palletConfirmScreenRestart(row, onConfirm, true, onBack, c,
        // c1, composer, 0).
        switch (this.classId) {
            case 0:
                // Branch 0 casts onEvent to Loading and navController to f_2, unlike the other
                // branches.
                return ContainerBoxKt.containerBoxRestart((q_2) this.state, (Loading) this.onEvent, this.isLoading, (f_2) this.navController, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
            case 1:
                return DashboardScreenKt.dashboardComposableRestart((MainItems) this.state, (Integer) this.onEvent, this.isLoading, (a_2) this.navController, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
            case 2:
                return PalletConfirmScreenKt.palletConfirmScreenRestart((PalletConfirmRow) this.state, (a_2) this.onEvent, this.isLoading, (a_2) this.navController, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
            case 3:
                return ReturnScreenKt.returnScreenRestart((ReturnRow) this.state, (a_2) this.onEvent, this.isLoading, (a_2) this.navController, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
            case 4:
                // Branches 4 and 5 put a detail row in onEvent and a view model in navController,
                // so here those fields carry data, not callbacks.
                return PODInvoiceClaimDetailScreenKt.recomposePODInvoiceClaimDetailScreen((b_2) this.state, (PODInvoiceDetailRow) this.onEvent, this.isLoading, (PODInvoiceClaimDetailViewModel) this.navController, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
            case 5:
                return PODInvoiceDetailScreenKt.showPodInvoiceDetailScreen((b_2) this.state, (PODInvoiceByCustomerRow) this.onEvent, this.isLoading, (PODInvoiceDetailViewModel) this.navController, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
            default:
                return ShippingDetailScreenKt.shippingDetailScreenRestart((PalletManifest) this.state, (a_2) this.onEvent, this.isLoading, (a_2) this.navController, this.changed, this.changed1, (m_2) composer, ((Integer) flags).intValue());
        }
    }
}
