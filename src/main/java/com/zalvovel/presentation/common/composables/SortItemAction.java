/*
 * Builds a zero-argument handler for one entry of a bottom sheet. It captures the selection
 * callback, the chosen entry, a coroutine scope, the sheet state and a completion action. When
 * invoked, it passes all five to the sort, map-sort or warehouse selection function picked by
 * kind, so each target gets what it needs to report the choice and close the sheet.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import com.zalvovel.data.auth.models.WarehouseModel;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.dashboard.DashboardScreenKt;

import java.util.Map;

/** Zero-argument selection handler for a sheet entry; {@code kind} selects the target. */
public final class SortItemAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    /**
     * A SortItem for kind 0, a Map.Entry for kind 1, and a WarehouseModel for every other kind. It
     * is cast only when invoke runs.
     */
    public final Object item;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDone;

    public SortItemAction(Function1 callback, Object item, CoroutineScope scope, SheetState sheetState, Function0 onDone, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 go to the sort sheet handlers. Every other value goes to the dashboard
        // warehouse handler.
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
