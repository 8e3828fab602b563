/*
 * A no-argument callback bound to one PickingListBDRow and the event function. Kind 0 forwards
 * them to onListBDRowClick, and any other kind forwards them to onListBDRowLong.
 */
package com.zalvovel.presentation.picking;

import com.zalvovel.data.picking.models.PickingListBDRow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickingListBDRowSupplier implements Function0 {
    public final PickingListBDRow row;
    public final int kind;
    public final Function1 scope;

    /**
     * Row and callback are kept as references and read only when invoke runs, so the handler
     * receives the same row object given here.
     */
    public PickingListBDRowSupplier(Function1 onEventCallback, PickingListBDRow row2, int i) {
        this.kind = i;
        this.scope = onEventCallback;
        this.row = row2;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PickingListBDScreenKt.onListBDRowClick(this.scope, this.row);
            default:
                return PickingListBDScreenKt.onListBDRowLong(this.scope, this.row);
        }
    }
}
