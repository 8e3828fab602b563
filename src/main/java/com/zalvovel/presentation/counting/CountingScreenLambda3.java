/*
 * Lets one class stand in for seven content functions across the counting, loading, putaway,
 * picking and shipping screens. Each target takes a single stored value plus a scope, a Composer
 * and an int. The stored value is kept as Object and cast, per selector, to the type its target
 * expects, so the selector and value given to the constructor must agree. The scope's type also
 * depends on the selector, while the Composer and int are handled the same way in every case.
 */
package com.zalvovel.presentation.counting;

import androidx.compose.runtime.Composer;

import com.zalvovel.data.pallet.model.PalletConfirmRow;
import com.zalvovel.data.picking.models.PickingListGroupedRow;
import com.zalvovel.data.putaway.model.PutawayListGroupedRow;
import com.zalvovel.data.receiving.model.ReceivingRow;
import com.zalvovel.presentation.loading.LoadingDetailScreenKt;
import com.zalvovel.presentation.manual_putaway.PutawayScreenKt;
import com.zalvovel.presentation.picking.PickingScreenKt;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;
import com.zalvovel.presentation.shipping.contracts.ShippingContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;

public final class CountingScreenLambda3 implements Function3 {
    // Index of the lambda body that invoke() runs.
    public final int selector;
    /**
     * Its expected type depends on the selector: String for 0, ReceivingRow for 1,
     * PalletConfirmRow for 2, PutawayListGroupedRow for 3, PickingListGroupedRow for 4,
     * ShippingDetailContract.State for 5, and ShippingContract.State for any other value.
     */
    public final Object value;

    /**
     * Nothing checks the pairing here, so a mismatch only shows up when invoke casts, as a
     * ClassCastException.
     */
    public CountingScreenLambda3(int selector, Object obj) {
        this.selector = selector;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int selector = this.selector;
        Object obj4 = this.value;
        switch (selector) {
            case 0:
                // Cases 0, 5 and 6 cast the first argument to ColumnScope, cases 1, 3 and 4 cast it to
                // AnimatedVisibilityScope, and case 2 casts it to RowScope.
                return CountingDetailScreenKt.dialogMessageContent((String) obj4, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return CountingScreenKt.receivingRowContent((ReceivingRow) obj4, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return LoadingDetailScreenKt.palletConfirmRowContent((PalletConfirmRow) obj4, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return PutawayScreenKt.putawayRowContent((PutawayListGroupedRow) obj4, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return PickingScreenKt.pickingRowContent((PickingListGroupedRow) obj4, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ShippingDetailScreenKt.shippingDetailDialogContent((ShippingDetailContract.State) obj4, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any selector from 6 upward, or below 0, ends here.
            default:
                return ShippingScreenKt.shippingDialogContent((ShippingContract.State) obj4, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
