/*
 * Presents the value-change, sort, error and item handlers of several screens through one
 * single-argument function type. The screens are manual putaway detail, manual putaway, putaway,
 * pallet confirm, pallet inventory history, pallet inventory, pallet product and pick-by-item
 * detail. Each instance holds the event callback and an index fixed at construction. invoke casts
 * its argument to the type the chosen handler takes and passes it, with the callback, to that
 * handler. The index and the argument type therefore have to match, or the cast fails at call
 * time.
 */
package com.zalvovel.presentation.manual_putaway;

import androidx.compose.ui.text.input.TextFieldValue;

import com.zalvovel.data.picking.models.PickingItemByProductDetail;
import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.pallet.PalletInventoryHistoryScreenKt;
import com.zalvovel.presentation.pallet.PalletInventoryScreenKt;
import com.zalvovel.presentation.pallet.PalletProductScreenKt;
import com.zalvovel.presentation.picking.PickByItemDetailScreenKt;

/* Single-argument screen callbacks; the index selects which screen handler receives the argument. */
public final class ManualPutawayScreenRouter implements kotlin.jvm.functions.Function1 {
    /**
     * The index is final and set only in the constructor, so one instance always dispatches to the
     * same handler.
     */
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * The callback comes first and the index second, the reverse of the order in which the fields
     * are declared.
     */
    public ManualPutawayScreenRouter(kotlin.jvm.functions.Function1 onEventCallback, int i) {
        this.index = i;
        this.callback = onEventCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases are grouped by screen: 0 to 4 detail, 5 and 6 manual putaway list, 7 and 8 putaway
        // list, 9 to 13 pallet confirm, 14 and 15 inventory history, 16 and 17 inventory, 18 to 22
        // pallet product, and 23 onward pick-by-item detail. Renumbering changes which handler any
        // existing index reaches.
        switch (this.index) {
            case 0:
                // Cases 0, 13, 18, 23, 25 and 28 expect a Throwable; a TextFieldValue or SortItem
                // passed to them fails the cast with ClassCastException.
                return ManualPutawayDetailScreenKt.onScanError(this.callback, (Throwable) obj);
            case 1:
                return ManualPutawayDetailScreenKt.onBarcodeChange(this.callback, (TextFieldValue) obj);
            case 2:
                return ManualPutawayDetailScreenKt.onLocationChange(this.callback, (TextFieldValue) obj);
            case 3:
                return ManualPutawayDetailScreenKt.onQuantityChange(this.callback, (TextFieldValue) obj);
            case 4:
                // Cases 4, 5, 7, 9, 14, 16, 21 and 27 all take a SortItem but each reaches a
                // different screen's onSortSelected, so only the index decides which screen's sort
                // changes.
                return ManualPutawayDetailScreenKt.onSortSelected(this.callback, (SortItem) obj);
            case 5:
                return ManualPutawayScreenKt.onSortSelected(this.callback, (SortItem) obj);
            case 6:
                return ManualPutawayScreenKt.onSearchChange(this.callback, (TextFieldValue) obj);
            case 7:
                return PutawayScreenKt.onSortSelected(this.callback, (SortItem) obj);
            case 8:
                return PutawayScreenKt.onSearchChange(this.callback, (TextFieldValue) obj);
            case 9:
                return PalletConfirmScreenKt.onSortSelected(this.callback, (SortItem) obj);
            case 10:
                return PalletConfirmScreenKt.onPalletChange(this.callback, (TextFieldValue) obj);
            case 11:
                return PalletConfirmScreenKt.onLocationChange(this.callback, (TextFieldValue) obj);
            case 12:
                return PalletConfirmScreenKt.onQuantityChange(this.callback, (TextFieldValue) obj);
            case 13:
                return PalletConfirmScreenKt.onScanError(this.callback, (Throwable) obj);
            case 14:
                return PalletInventoryHistoryScreenKt.onSortSelected(this.callback, (SortItem) obj);
            case 15:
                return PalletInventoryHistoryScreenKt.onSearchChange(this.callback, (TextFieldValue) obj);
            case 16:
                return PalletInventoryScreenKt.onSortSelected(this.callback, (SortItem) obj);
            case 17:
                return PalletInventoryScreenKt.onSearchChange(this.callback, (TextFieldValue) obj);
            case 18:
                return PalletProductScreenKt.onScanError(this.callback, (Throwable) obj);
            case 19:
                return PalletProductScreenKt.onPalletChange(this.callback, (TextFieldValue) obj);
            case 20:
                return PalletProductScreenKt.onProductChange(this.callback, (TextFieldValue) obj);
            case 21:
                return PalletProductScreenKt.onSortSelected(this.callback, (SortItem) obj);
            case 22:
                return PalletProductScreenKt.onSearchChange(this.callback, (TextFieldValue) obj);
            case 23:
                return PickByItemDetailScreenKt.onScanError(this.callback, (Throwable) obj);
            case 24:
                return PickByItemDetailScreenKt.onBarcodeChange(this.callback, (TextFieldValue) obj);
            case 25:
                return PickByItemDetailScreenKt.onLocationScanError(this.callback, (Throwable) obj);
            case 26:
                return PickByItemDetailScreenKt.onLocationChange(this.callback, (TextFieldValue) obj);
            case 27:
                return PickByItemDetailScreenKt.onSortSelected(this.callback, (SortItem) obj);
            case 28:
                return PickByItemDetailScreenKt.onCameraError(this.callback, (Throwable) obj);
            // Every index from 29 up, and any negative one, lands here and casts the argument to
            // PickingItemByProductDetail. For example, index 30 given a TextFieldValue throws
            // ClassCastException instead of reaching a text handler.
            default:
                return PickByItemDetailScreenKt.onItemClick(this.callback, (PickingItemByProductDetail) obj);
        }
    }
}
