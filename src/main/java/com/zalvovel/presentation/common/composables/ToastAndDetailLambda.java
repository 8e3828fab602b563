/*
 * Captures two Objects and, on a three-argument invoke, calls one of nine content functions. Each
 * call gets the two objects, the scope cast to that branch's scope type, the Composer and the
 * unboxed flags. The two fields swap roles across branches: manual goes first in branches 0, 1 and
 * 4, and navController goes first in 2, 3, 5, 6, 7 and the default. Two constructors take the same
 * data in different parameter orders and store it the same way.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ToastAndDetailLambda implements Function3 {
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
        // Scope types: ColumnScope for 0, AnimatedVisibilityScope for 1, 2, 4 and 5, LazyItemScope
        // for 3, and RowScope for 6, 7 and the default.
        switch (this.classId) {
            case 0:
                return ScanSheetKt.sheetContent((Function1) this.manual, (Function0) this.navController, (ColumnScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return SuccessToastKt.buildToastContent((Modifier) this.manual, (String) this.navController, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return CountingPartnerDetailScreenKt.showWorkerTasks((ReceivingDetailByPartnerRow) this.navController, (Function1) this.manual, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                // Branch 3 casts navController to AnimatedContentScope. That captured object is
                // separate from the LazyItemScope passed in as scope.
                return DashboardScreenKt.dashboardList((AnimatedContentScope) this.navController, (Function1) this.manual, (LazyItemScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                // Branch 4 needs manual to be a Map.Entry and navController a Store.
                return DashboardScreenKt.dashboardStoreItem((Map.Entry) this.manual, (Store) this.navController, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 5:
                return ManualPutawayDetailScreenKt.manualPutawayDetailContent((ManualPutawayDetailContract.State) this.navController, (Function1) this.manual, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 6:
                return ShippingDetailScreenKt.shippingDetailPallet((Function0) this.navController, (PalletManifest) this.manual, (RowScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 7:
                return ShippingScreenKt.shippingPalletContent((Function0) this.navController, (PalletInShippingRow) this.manual, (RowScope) scope, (Composer) composer, ((Integer) flags).intValue());
            // The default covers classId 8 and any other value not matched above.
            default:
                return ShippingScreenKt.shippingPalletManifestContent((Function0) this.navController, (ShippingPalletManifestRow) this.manual, (RowScope) scope, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * This constructor takes manual, classId, navController, while the other takes classId,
     * navController, manual. Mixing up the positions swaps the two objects and makes the branch
     * casts fail.
     */
    public ToastAndDetailLambda(Object manual, int classId, Object navController) {
        this.classId = classId;
        this.manual = manual;
        this.navController = navController;
    }
}
