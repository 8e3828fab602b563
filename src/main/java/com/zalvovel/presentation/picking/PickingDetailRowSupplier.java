/*
 * Wraps a no-argument callback that forwards a captured PickingListRow and event function to one
 * of three PickingDetailScreenKt handlers, chosen by kind.
 */
package com.zalvovel.presentation.picking;

import com.zalvovel.data.picking.models.PickingListRow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickingDetailRowSupplier implements Function0 {

    public final Function1 scope;
    public final PickingListRow row;
    public final int kind;

    public PickingDetailRowSupplier(Function1 cb, PickingListRow row, int i) {
        this.kind = i;
        this.scope = cb;
        this.row = row;
    }

    @Override // Function0
    public final Object invoke() {
        // Only 0 and 1 are matched exactly, so any other value, such as 2 or -1, falls through to
        // onRowEdit.
        switch (this.kind) {
            case 0:
                return PickingDetailScreenKt.onRowSelect(this.scope, this.row);
            case 1:
                return PickingDetailScreenKt.onRowDelete(this.scope, this.row);
            default:
                return PickingDetailScreenKt.onRowEdit(this.scope, this.row);
        }
    }
}
