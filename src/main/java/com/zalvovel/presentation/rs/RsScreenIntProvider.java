/*
 * Supplies an integer read from a LazyListState as a no-argument function. classId picks which
 * helper in WaybillScreenKt, ShippingScreenKt or TransferScreenKt computes it, and the int is
 * boxed because Function0 returns Object.
 */
package com.zalvovel.presentation.rs;

import com.zalvovel.presentation.shipping.ShippingScreenKt;
import com.zalvovel.presentation.transfer.TransferScreenKt;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class RsScreenIntProvider implements Function0 {
    public final int classId;
    public final LazyListState state;

    public RsScreenIntProvider(LazyListState state, int i) {
        this.classId = i;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        int result;
        // 0 selects the waybill helper, 1 the shipping one, and any other value the transfer one.
        switch (this.classId) {
            case 0:
                result = WaybillScreenKt.WaybillListScreen$lambda$8$lambda$3$lambda$1(this.state);
                // Integer.valueOf reuses cached objects for -128 to 127 and may allocate for other
                // values, so callers should compare results with equals rather than ==.
                return Integer.valueOf(result);
            case 1:
                result = ShippingScreenKt.ShippingWaybillContent$lambda$3$lambda$2(this.state);
                return Integer.valueOf(result);
            default:
                result = TransferScreenKt.TransferWaybillContent$lambda$3$lambda$1(this.state);
                return Integer.valueOf(result);
        }
    }
}
