package com.zalvovel.presentation.common.composables;

import Q.F_2;
import Q.a0_2;

import Q0.z_2;

import android.content.Context;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zalvovel.MainActivity;
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow;
import com.zalvovel.data.receiving.model.ReceivingWorkerTask;
import com.zalvovel.presentation.counting.CountingPartnerDetailScreenKt;
import com.zalvovel.presentation.counting.contracts.CountingPartnerDetailContract;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;

import j4.e_2;

import java.util.List;

/**
 * first, second and third have no fixed meaning, because each branch casts them to different
 * types. For example, first is a MainActivity only in the default branch. A mismatched triple
 * fails only when invoke runs.
 */
public final class ScreenCallbackLambda implements c4.c_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    // Selects which call invoke forwards to.
    public final int branch;

    public ScreenCallbackLambda(Object first, Object second, Object third, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return AutoDropdownTextFieldKt.handleDropdownChange((c4.c_2) first, (c4.c_2) second, (a0_2) third, (z_2) obj);
            case 1:
                return FileSelectorKt.onImagesPicked((c4.c_2) first, (List) second, (Context) third, (List) obj);
            case 2:
                return FileSelectorKt.launchCamera((Context) first, (c.h) second, (a0_2) third, (Boolean) obj);
            case 3:
                return ScanSheetKt.registerLifecycleEffect((androidx.lifecycle.v_2) first, (androidx.lifecycle.t_2) second, (DecoratedBarcodeView) third, (F_2) obj);
            case 4:
                return CountingPartnerDetailScreenKt.onDetailCountClick((c4.c_2) first, (ReceivingDetailByPartnerRow) second, (CountingPartnerDetailContract.State) third, (ReceivingWorkerTask) obj);
            case 5:
                return DashboardScreenKt.handleDashboardAction((e_2) first, (MainActivity) second, (a0_2) third, (Boolean) obj);
            // Reached for branch 6 and any value not listed. It uses the same callee class as
            // branch 5, but with a different argument order and types.
            default:
                return DashboardScreenKt.handleDashboardRefresh((MainActivity) first, (c.h) second, (a0_2) third, (Boolean) obj);
        }
    }
}
