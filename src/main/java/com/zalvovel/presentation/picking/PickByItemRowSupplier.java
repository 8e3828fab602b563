/*
 * Wraps a callback and one PickByItemRow into a no-argument action for either of two screens.
 * Variant 0 routes to PickByItemScreenKt.onNavToDetail and every other value to
 * PickingScreenKt.onRowClick, each receiving the captured pair.
 */
package com.zalvovel.presentation.picking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zalvovel.data.picking.models.PickByItemRow;

// Zero-argument action lambda over a pick-by-item row; variant selects the screen.
public final class PickByItemRowSupplier implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final PickByItemRow row;

    /**
     * The row is captured at construction, so each row needs its own instance.
     */
    public PickByItemRowSupplier(Function1 onEventCallback, PickByItemRow pickByItemRow, int i) {
        this.variant = i;
        this.callback = onEventCallback;
        this.row = pickByItemRow;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PickByItemScreenKt.onNavToDetail(this.callback, this.row);
            default:
                return PickingScreenKt.onRowClick(this.callback, this.row);
        }
    }
}
