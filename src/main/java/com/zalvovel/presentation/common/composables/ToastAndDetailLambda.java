package com.zalvovel.presentation.common.composables;

import Q.m_2;

import c0.q_2;

import c4.a_2;
import c4.f_2;

import com.zalvovel.data.auth.models.Store;
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow;
import com.zalvovel.data.shipping.models.PalletInShippingRow;
import com.zalvovel.data.shipping.models.PalletManifest;
import com.zalvovel.data.shipping.models.ShippingPalletManifestRow;
import com.zalvovel.presentation.counting.CountingPartnerDetailScreenKt;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

import java.util.Map;

import p.j_2;

import w.V_2;

/**
 * Carries two captured values whose types are fixed only by the cast in the branch that classId
 * selects.
 */
public final class ToastAndDetailLambda implements f_2 {
    public final Object manual;
    public final Object navController;
    // Selects which lambda body invoke runs.
    public final int classId;
    // The boolean argument is accepted but not stored.
    public ToastAndDetailLambda(int classId, Object navController, Object manual, boolean unusedFlag) {
        this.classId = classId;
        this.navController = navController;
        this.manual = manual;
    }
    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        // Cases 0, 1 and 4 pass manual first, and the other cases pass navController first. Any
        // classId below 0 or above 7 runs shippingPalletManifestContent.
        switch (this.classId) {
            case 0:
                return ScanSheetKt.sheetContent((c4.c_2) this.manual, (a_2) this.navController, (w.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 1:
                // navController is cast to String here, so this branch carries text in that field.
                return SuccessToastKt.buildToastContent((q_2) this.manual, (String) this.navController, (p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 2:
                return CountingPartnerDetailScreenKt.showWorkerTasks((ReceivingDetailByPartnerRow) this.navController, (c4.c_2) this.manual, (p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 3:
                return DashboardScreenKt.dashboardList((j_2) this.navController, (c4.c_2) this.manual, (x.c_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 4:
                return DashboardScreenKt.dashboardStoreItem((Map.Entry) this.manual, (Store) this.navController, (p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 5:
                return ManualPutawayDetailScreenKt.manualPutawayDetailContent((ManualPutawayDetailContract.State) this.navController, (c4.c_2) this.manual, (p.v_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 6:
                return ShippingDetailScreenKt.shippingDetailPallet((a_2) this.navController, (PalletManifest) this.manual, (V_2) scope, (m_2) composer, ((Integer) flags).intValue());
            case 7:
                return ShippingScreenKt.shippingPalletContent((a_2) this.navController, (PalletInShippingRow) this.manual, (V_2) scope, (m_2) composer, ((Integer) flags).intValue());
            default:
                return ShippingScreenKt.shippingPalletManifestContent((a_2) this.navController, (ShippingPalletManifestRow) this.manual, (V_2) scope, (m_2) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * Here manual comes first and classId second, unlike the other constructor. Both set the same
     * three fields, so either constructor can feed any branch.
     */
    public ToastAndDetailLambda(Object manual, int classId, Object navController) {
        this.classId = classId;
        this.manual = manual;
        this.navController = navController;
    }
}
