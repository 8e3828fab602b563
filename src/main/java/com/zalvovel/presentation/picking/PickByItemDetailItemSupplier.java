/*
 * Packages a callback and one PickingItemByProductDetail into a no-argument function, so a caller
 * can hand out a ready-made action. Its invoke forwards both captured values to the
 * PickByItemDetailScreenKt helper chosen by the integer fixed at construction.
 */
package com.zalvovel.presentation.picking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zalvovel.data.picking.models.PickingItemByProductDetail;

// Zero-argument action lambda over a single detail entry; variant selects the action.
public final class PickByItemDetailItemSupplier implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final PickingItemByProductDetail detail;

    public PickByItemDetailItemSupplier(Function1 onEventCallback, PickingItemByProductDetail pickingItemByProductDetail, int i) {
        this.variant = i;
        this.callback = onEventCallback;
        this.detail = pickingItemByProductDetail;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 reaches invokeConfirmDetail; 1 and every other value, including
        // negatives, fall to invokeModifyDetail, and the helper's result is returned unchanged.
        switch (this.variant) {
            case 0:
                return PickByItemDetailScreenKt.invokeConfirmDetail(this.callback, this.detail);
            default:
                return PickByItemDetailScreenKt.invokeModifyDetail(this.callback, this.detail);
        }
    }
}
