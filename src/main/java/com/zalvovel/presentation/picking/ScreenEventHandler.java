/*
 * Adapts a captured event callback into a one-argument function for text fields, sort pickers,
 * waste type pickers, detail selection and error handlers on the picking and purchase order
 * screens. invoke casts its single argument to the type the chosen target takes and hands it, with
 * the callback, to one of 30 Kt functions picked by the variant. That type is TextFieldValue,
 * SortItem, WasteTypeRow, PickingItemByProductDetail or Throwable. The caller must pair each
 * variant with the matching argument type, since a mismatch surfaces only as a ClassCastException
 * when invoke runs.
 */
package com.zalvovel.presentation.picking;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

import com.zalvovel.data.checking.models.WasteTypeRow;
import com.zalvovel.data.picking.models.PickingItemByProductDetail;
import com.zalvovel.presentation.common.utils.SortItem;

// One-argument handler lambda shared by several screens; variant selects the handler.
public final class ScreenEventHandler implements Function1 {
    public final int variant;
    /**
     * Stored once and passed unchanged as the first argument to whichever target the variant
     * selects.
     */
    public final Function1 callback;

    /**
     * The callback comes first and the variant second; nothing checks the variant here, so a wrong
     * value shows up only when invoke runs.
     */
    public ScreenEventHandler(Function1 onEventCallback, int i) {
        this.variant = i;
        this.callback = onEventCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variants 0 to 4 serve the pick-by-item detail screen: 0 takes a detail entry, 1
                // to 3 take a TextFieldValue and 4 takes a Throwable.
                return PickByItemDetailScreenKt.selectDetailForModify(this.callback, (PickingItemByProductDetail) obj);
            case 1:
                return PickByItemDetailScreenKt.onSearch(this.callback, (TextFieldValue) obj);
            case 2:
                return PickByItemDetailScreenKt.onItemQuantityChange(this.callback, (TextFieldValue) obj);
            case 3:
                return PickByItemDetailScreenKt.onModifyDetailQuantityChange(this.callback, (TextFieldValue) obj);
            case 4:
                return PickByItemDetailScreenKt.clearItemModifyOnError(this.callback, (Throwable) obj);
            case 5:
                // Variants 5 and 6 belong to the pick-by-item list, taking a SortItem and a
                // TextFieldValue respectively.
                return PickByItemScreenKt.onChangeSort(this.callback, (SortItem) obj);
            case 6:
                return PickByItemScreenKt.onSearch(this.callback, (TextFieldValue) obj);
            case 7:
                // Variants 7 to 16 belong to PickingDetailScreenKt: 8, 9 and 14 take a Throwable,
                // 10 a SortItem, 13 a WasteTypeRow and the rest a TextFieldValue.
                return PickingDetailScreenKt.onValueChange(this.callback, (TextFieldValue) obj);
            case 8:
                return PickingDetailScreenKt.onError(this.callback, (Throwable) obj);
            case 9:
                return PickingDetailScreenKt.onFailure(this.callback, (Throwable) obj);
            case 10:
                return PickingDetailScreenKt.onChangeSort(this.callback, (SortItem) obj);
            case 11:
                return PickingDetailScreenKt.onInputChange(this.callback, (TextFieldValue) obj);
            case 12:
                return PickingDetailScreenKt.onTextChange(this.callback, (TextFieldValue) obj);
            case 13:
                return PickingDetailScreenKt.onWasteTypeSelected(this.callback, (WasteTypeRow) obj);
            case 14:
                return PickingDetailScreenKt.handleError(this.callback, (Throwable) obj);
            case 15:
                return PickingDetailScreenKt.onFieldChange(this.callback, (TextFieldValue) obj);
            case 16:
                return PickingDetailScreenKt.onEntryChange(this.callback, (TextFieldValue) obj);
            case 17:
                // Variants 17 to 23 belong to PickingListBDScreenKt: 18 and 22 take a Throwable,
                // 20 a SortItem, 21 a WasteTypeRow, and 17, 19 and 23 a TextFieldValue.
                return PickingListBDScreenKt.onValueChange(this.callback, (TextFieldValue) obj);
            case 18:
                return PickingListBDScreenKt.onError(this.callback, (Throwable) obj);
            case 19:
                return PickingListBDScreenKt.onInputChange(this.callback, (TextFieldValue) obj);
            case 20:
                return PickingListBDScreenKt.onChangeSort(this.callback, (SortItem) obj);
            case 21:
                return PickingListBDScreenKt.onWasteTypeSelected(this.callback, (WasteTypeRow) obj);
            case 22:
                return PickingListBDScreenKt.onFailure(this.callback, (Throwable) obj);
            case 23:
                return PickingListBDScreenKt.onTextChange(this.callback, (TextFieldValue) obj);
            case 24:
                // Variants 24 to 28 cover the picking list and purchase order screens, with search
                // text at 24 and 27 and sort selections at 25, 26 and 28.
                return PickingScreenKt.onSearch(this.callback, (TextFieldValue) obj);
            case 25:
                return PickingScreenKt.onChangeSort(this.callback, (SortItem) obj);
            case 26:
                return PurchaseOrderDetailScreenKt.onChangeSort(this.callback, (SortItem) obj);
            case 27:
                return PurchaseOrderDetailScreenKt.onSearch(this.callback, (TextFieldValue) obj);
            case 28:
                return PurchaseOrderScreenKt.onChangeSort(this.callback, (SortItem) obj);
            // Variant 29 and above, and negative variants, land here and must get a TextFieldValue. A sort or
            // error argument sent to an unlisted variant fails the cast.
            default:
                return PurchaseOrderScreenKt.onSearch(this.callback, (TextFieldValue) obj);
        }
    }
}
