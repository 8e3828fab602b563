/*
 * Turns one event callback into a no-argument action for several screens' handlers: the integer
 * type picks a function from PalletProductScreenKt, PickByItemDetailScreenKt, PickByItemScreenKt
 * or PickingDetailScreenKt, and invoke passes the callback to it and returns its result. The codes
 * run in contiguous blocks per screen, and the same handler name appears in more than one block,
 * so a creator must use the exact code for the screen that built the action.
 */
package com.zalvovel.presentation.pallet;

import com.zalvovel.presentation.picking.PickByItemDetailScreenKt;
import com.zalvovel.presentation.picking.PickByItemScreenKt;
import com.zalvovel.presentation.picking.PickingDetailScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Screen action bound to an event callback; type selects the screen and action.
public final class PalletScreenAction implements Function0 {
    public final int type;
    /**
     * Passed unchanged to whichever handler the type selects; the action holds no other state.
     */
    public final Function1 callback;

    public PalletScreenAction(Function1 onEventCallback, int i) {
        this.type = i;
        this.callback = onEventCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Codes 0 to 7 go to the pallet product screen, 8 to 20 to the pick-by-item detail
            // screen, 21 to 26 to the pick-by-item screen, and 27 onward to the picking detail
            // screen.
            case 0:
                return PalletProductScreenKt.onNavBack(this.callback);
            case 1:
                return PalletProductScreenKt.onRefresh(this.callback);
            case 2:
                return PalletProductScreenKt.onReachEnd(this.callback);
            case 3:
                return PalletProductScreenKt.onCloseError(this.callback);
            case 4:
                return PalletProductScreenKt.onCloseToast(this.callback);
            case 5:
                return PalletProductScreenKt.showSortList(this.callback);
            case 6:
                return PalletProductScreenKt.hideSortList(this.callback);
            case 7:
                return PalletProductScreenKt.onConfirm(this.callback);
            case 8:
                return PickByItemDetailScreenKt.clearItemModify(this.callback);
            case 9:
                return PickByItemDetailScreenKt.clearItemReset(this.callback);
            case 10:
                return PickByItemDetailScreenKt.onCloseError(this.callback);
            case 11:
                return PickByItemDetailScreenKt.onCloseToast(this.callback);
            case 12:
                return PickByItemDetailScreenKt.onRefresh(this.callback);
            case 13:
                return PickByItemDetailScreenKt.hideSortList(this.callback);
            case 14:
                return PickByItemDetailScreenKt.clearDetailConfirm(this.callback);
            case 15:
                return PickByItemDetailScreenKt.clearDetailModify(this.callback);
            case 16:
                return PickByItemDetailScreenKt.onNavBack(this.callback);
            case 17:
                return PickByItemDetailScreenKt.showSortList(this.callback);
            case 18:
                return PickByItemDetailScreenKt.onReachEnd(this.callback);
            case 19:
                return PickByItemDetailScreenKt.clearDetailConfirmOnDismiss(this.callback);
            case 20:
                return PickByItemDetailScreenKt.clearItemConfirm(this.callback);
            case 21:
                return PickByItemScreenKt.onShowSortList(this.callback);
            case 22:
                return PickByItemScreenKt.onReachEnd(this.callback);
            case 23:
                return PickByItemScreenKt.onCloseError(this.callback);
            // Example: a PalletScreenAction built with code 24 runs PickByItemScreenKt.onRefresh
            // on invoke, while code 12 runs the detail screen's onRefresh and code 1 the pallet
            // product screen's.
            case 24:
                return PickByItemScreenKt.onRefresh(this.callback);
            case 25:
                return PickByItemScreenKt.onHideSortList(this.callback);
            case 26:
                return PickByItemScreenKt.onNavBack(this.callback);
            case 27:
                return PickingDetailScreenKt.onNavBack(this.callback);
            case 28:
                return PickingDetailScreenKt.onRefresh(this.callback);
            // The default covers 29 and every unlisted code, including negatives and values above
            // 29, so any such code ends up as onCloseError on the picking detail screen.
            default:
                return PickingDetailScreenKt.onCloseError(this.callback);
        }
    }
}
