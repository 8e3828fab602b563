/*
 * Exposes the argument-free button and gesture actions of the putaway list and of the pallet
 * confirm, inventory history, inventory and product screens through one no-argument function type.
 * Each instance keeps the screen's event callback and a fixed index. invoke passes the callback to
 * the handler the index picks and returns that handler's result. No screen state is captured, so
 * each handler acts only through the callback.
 */
package com.zalvovel.presentation.manual_putaway;

import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.pallet.PalletInventoryHistoryScreenKt;
import com.zalvovel.presentation.pallet.PalletInventoryScreenKt;
import com.zalvovel.presentation.pallet.PalletProductScreenKt;

/* No-argument screen actions; the index selects which screen handler is called with the callback. */
public final class PutawayScreenStateSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * The callback is the first argument and the index the second.
     */
    public PutawayScreenStateSupplier(kotlin.jvm.functions.Function1 onEventCallback, int i) {
        this.index = i;
        this.callback = onEventCallback;
    }

    @Override
    public final Object invoke() {
        // Cases are grouped by screen: 0 to 4 putaway list, 5 to 13 pallet confirm, 14 to 19
        // inventory history, 20 to 25 inventory, and 26 onward pallet product. Only the inventory
        // history and inventory blocks have a filter case, and the pallet product block has no
        // clear-search case.
        switch (this.index) {
            case 0:
                return PutawayScreenKt.onBackClick(this.callback);
            case 1:
                return PutawayScreenKt.onSortClick(this.callback);
            case 2:
                return PutawayScreenKt.onRefresh(this.callback);
            case 3:
                return PutawayScreenKt.onClearSearch(this.callback);
            case 4:
                return PutawayScreenKt.onDismissSort(this.callback);
            case 5:
                return PalletConfirmScreenKt.onBackClick(this.callback);
            case 6:
                return PalletConfirmScreenKt.onSortClick(this.callback);
            case 7:
                return PalletConfirmScreenKt.onConfirmClick(this.callback);
            case 8:
                return PalletConfirmScreenKt.onCancelClick(this.callback);
            case 9:
                return PalletConfirmScreenKt.onRefresh(this.callback);
            case 10:
                return PalletConfirmScreenKt.onClearSearch(this.callback);
            case 11:
                return PalletConfirmScreenKt.onDismissSort(this.callback);
            case 12:
                return PalletConfirmScreenKt.onDismissDialog(this.callback);
            case 13:
                return PalletConfirmScreenKt.onScanClick(this.callback);
            case 14:
                return PalletInventoryHistoryScreenKt.onBackClick(this.callback);
            case 15:
                return PalletInventoryHistoryScreenKt.onSortClick(this.callback);
            case 16:
                return PalletInventoryHistoryScreenKt.onRefresh(this.callback);
            case 17:
                return PalletInventoryHistoryScreenKt.onClearSearch(this.callback);
            case 18:
                return PalletInventoryHistoryScreenKt.onDismissSort(this.callback);
            case 19:
                return PalletInventoryHistoryScreenKt.onFilterClick(this.callback);
            case 20:
                return PalletInventoryScreenKt.onBackClick(this.callback);
            case 21:
                return PalletInventoryScreenKt.onSortClick(this.callback);
            case 22:
                return PalletInventoryScreenKt.onRefresh(this.callback);
            case 23:
                return PalletInventoryScreenKt.onClearSearch(this.callback);
            case 24:
                return PalletInventoryScreenKt.onDismissSort(this.callback);
            case 25:
                return PalletInventoryScreenKt.onFilterClick(this.callback);
            case 26:
                return PalletProductScreenKt.onBackClick(this.callback);
            case 27:
                return PalletProductScreenKt.onSortClick(this.callback);
            case 28:
                return PalletProductScreenKt.onRefresh(this.callback);
            // Index 29 and above, or any negative index, calls
            // PalletProductScreenKt.onDismissSort, so an out-of-range index still dispatches here
            // rather than failing.
            default:
                return PalletProductScreenKt.onDismissSort(this.callback);
        }
    }
}
