/*
 * Binds the captured event function to one of thirty no-argument actions across the picking,
 * purchase order, putaway and return detail screens. The kind given at construction picks the
 * helper, and the event function is its only argument. This makes the class a small action table
 * indexed by kind.
 */
package com.zalvovel.presentation.picking;

import com.zalvovel.presentation.putaway.PutawayDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickingScreenSupplier implements Function0 {
    /**
     * The Function1 passed to every helper. Nothing else is captured, so no row or state reaches
     * the helpers from here.
     */
    public final Function1 scope;
    public final int kind;

    /**
     * Kind is stored unchecked, so an unlisted value still builds an instance that runs the
     * default action.
     */
    public PickingScreenSupplier(Function1 onEventCallback, int i) {
        this.kind = i;
        this.scope = onEventCallback;
    }

    @Override // Function0
    public final Object invoke() {
        // Kinds map by range: 0 to 3 go to PickingScreenKt, 4 to 9 to PurchaseOrderDetailScreenKt,
        // 10 to 15 to PurchaseOrderScreenKt and 16 to 23 to PutawayDetailScreenKt. Kinds 24 and
        // above, plus any negative value, go to ReturnDetailScreenKt, so kind 29, 40 or -1 all end
        // at showDatePicker.
        switch (this.kind) {
            case 0:
                return PickingScreenKt.onReloadPicking(this.scope);
            case 1:
                return PickingScreenKt.onOpenPickingSearch(this.scope);
            case 2:
                return PickingScreenKt.onClosePickingSearch(this.scope);
            case 3:
                return PickingScreenKt.onSelectPickingTab(this.scope);
            case 4:
                return PurchaseOrderDetailScreenKt.onPoDetailRefresh(this.scope);
            case 5:
                return PurchaseOrderDetailScreenKt.onPoDetailSave(this.scope);
            case 6:
                return PurchaseOrderDetailScreenKt.onPoDetailCancel(this.scope);
            case 7:
                return PurchaseOrderDetailScreenKt.onPoDetailDelete(this.scope);
            case 8:
                return PurchaseOrderDetailScreenKt.onPoDetailEdit(this.scope);
            case 9:
                return PurchaseOrderDetailScreenKt.onPoDetailSearch(this.scope);
            case 10:
                return PurchaseOrderScreenKt.onPoListOpen(this.scope);
            case 11:
                return PurchaseOrderScreenKt.onPoListFilter(this.scope);
            case 12:
                return PurchaseOrderScreenKt.onPoListSort(this.scope);
            case 13:
                return PurchaseOrderScreenKt.onPoListSelect(this.scope);
            case 14:
                return PurchaseOrderScreenKt.onPoListReachEnd(this.scope);
            case 15:
                return PurchaseOrderScreenKt.onPoListRefresh(this.scope);
            case 16:
                return PutawayDetailScreenKt.onPutawayConfirm(this.scope);
            case 17:
                return PutawayDetailScreenKt.onPutawayScan(this.scope);
            case 18:
                return PutawayDetailScreenKt.onPutawaySelect(this.scope);
            case 19:
                return PutawayDetailScreenKt.onPutawayClear(this.scope);
            case 20:
                return PutawayDetailScreenKt.onPutawayReset(this.scope);
            case 21:
                return PutawayDetailScreenKt.onPutawayTap(this.scope);
            case 22:
                return PutawayDetailScreenKt.onPutawayEdit(this.scope);
            case 23:
                return PutawayDetailScreenKt.onPutawayRemove(this.scope);
            case 24:
                return ReturnDetailScreenKt.navBack(this.scope);
            case 25:
                return ReturnDetailScreenKt.onAddClicked(this.scope);
            case 26:
                return ReturnDetailScreenKt.onScanBarcode(this.scope);
            case 27:
                return ReturnDetailScreenKt.onScanBarcodeAction(this.scope);
            case 28:
                return ReturnDetailScreenKt.showStatusList(this.scope);
            // The default acts both as kind 29 and as the fallback for any unmatched value.
            default:
                return ReturnDetailScreenKt.showDatePicker(this.scope);
        }
    }
}
