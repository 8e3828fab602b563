package com.zalvovel.presentation.picking;

import c4.a_2;
import c4.c_2;

import com.zalvovel.data.picking.models.PickByItemRow;

// Zero-argument action lambda over a pick-by-item row; variant selects the screen.
public final class PickByItemRowSupplier implements a_2 {
    public final int variant;
    public final c_2 callback;
    /**
     * The reference is final, so each row needs its own supplier.
     */
    public final PickByItemRow row;

    public PickByItemRowSupplier(c_2 onEventCallback, PickByItemRow pickByItemRow, int i) {
        this.variant = i;
        this.callback = onEventCallback;
        this.row = pickByItemRow;
    }

    @Override
    public final Object invoke() {
        // Only 0 calls onNavToDetail. Any other value runs the picking screen's row click with the
        // same row.
        switch (this.variant) {
            case 0:
                return PickByItemScreenKt.onNavToDetail(this.callback, this.row);
            default:
                return PickingScreenKt.onRowClick(this.callback, this.row);
        }
    }
}
