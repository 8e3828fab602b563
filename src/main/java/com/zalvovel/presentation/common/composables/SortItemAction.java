package com.zalvovel.presentation.common.composables;

import M.D1_2;

import n4.w_2;

import c4.a_2;
import c4.c_2;

import com.zalvovel.data.auth.models.WarehouseModel;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;

import java.util.Map;

/** Zero-argument selection handler for a sheet entry; {@code kind} selects the target. */
public final class SortItemAction implements a_2 {
    public final int kind;
    public final c_2 callback;
    public final Object item;
    public final w_2 scope;
    public final D1_2 sheetState;
    public final a_2 onDone;

    /**
     * scope, sheetState and onDone are forwarded unchanged to every target, so all three must be
     * supplied whatever the kind.
     */
    public SortItemAction(c_2 callback, Object item, w_2 scope, D1_2 sheetState, a_2 onDone, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // The type of item is fixed by kind: a sort item for 0, a map entry for 1, a warehouse for
        // anything else. A mismatch throws ClassCastException only when the entry is selected.
        switch (this.kind) {
            case 0:
                return SortBottomSheetKt.onSortItemSelected(this.callback, (SortItem) this.item, this.scope, this.sheetState, this.onDone);
            case 1:
                return SortBottomSheetKt.onMapSortItemSelected(this.callback, (Map.Entry) this.item, this.scope, this.sheetState, this.onDone);
            default:
                return DashboardScreenKt.onWarehouseSelected(this.callback, (WarehouseModel) this.item, this.scope, this.sheetState, this.onDone);
        }
    }
}
