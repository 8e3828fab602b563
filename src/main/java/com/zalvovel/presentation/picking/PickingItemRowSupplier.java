/*
 * Captures a callback and a PickingItemByProductRow so that the row's confirm, modify or reset
 * selection can be handed out as a no-argument function. invoke passes both values to the
 * PickByItemDetailScreenKt helper named by the variant.
 */
package com.zalvovel.presentation.picking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zalvovel.data.picking.models.PickingItemByProductRow;

// Zero-argument action lambda over a single product row; variant selects the action.
public final class PickingItemRowSupplier implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final PickingItemByProductRow row;

    public PickingItemRowSupplier(Function1 onEventCallback, PickingItemByProductRow pickingItemByProductRow, int i) {
        this.variant = i;
        this.callback = onEventCallback;
        this.row = pickingItemByProductRow;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PickByItemDetailScreenKt.selectItemForConfirm(this.callback, this.row);
            case 1:
                return PickByItemDetailScreenKt.selectItemForModify(this.callback, this.row);
            // Variant 2 and any value other than 0 or 1 select the row for reset.
            default:
                return PickByItemDetailScreenKt.selectItemForReset(this.callback, this.row);
        }
    }
}
