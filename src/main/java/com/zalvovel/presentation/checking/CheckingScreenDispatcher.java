/*
 * Binds a CoroutineScope, a SheetState and an event callback into a no-argument Function0 that,
 * when invoked, hands all three to one of twenty-eight sheet handlers across many screens. The
 * kind given at construction selects the handler. The three captured values are the same for every
 * branch and are always passed in the order scope, sheet state, callback. Whatever the chosen
 * handler returns is returned unchanged from invoke.
 */
package com.zalvovel.presentation.checking;

import androidx.compose.material3.SheetState;

import com.zalvovel.presentation.cycle_count.CycleDetailScreenKt;
import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.pallet.PalletConfirmScreenKt;
import com.zalvovel.presentation.pallet.PalletProductScreenKt;
import com.zalvovel.presentation.picking.PickByItemDetailScreenKt;
import com.zalvovel.presentation.picking.PickingDetailScreenKt;
import com.zalvovel.presentation.picking.PickingListBDScreenKt;
import com.zalvovel.presentation.putaway.PutawayDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnDetailScreenKt;
import com.zalvovel.presentation.return_receiving.ReturnScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceClaimDetailScreenKt;
import com.zalvovel.presentation.rs.PODInvoiceDetailScreenKt;
import com.zalvovel.presentation.rs.RSIntegrationScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;
import com.zalvovel.presentation.transfer.TransferScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class CheckingScreenDispatcher implements Function0 {
    /**
     * Branch map: 0 to 2 checking detail, 3 and 4 cycle detail, 5 manual putaway, 6 pallet
     * confirm, 7 pallet product, 8 to 11 pick by item, 12 to 14 picking detail, 15 and 16 picking
     * list, 17 putaway detail, 18 return detail, 19 return list, 20 claim detail, 21 invoice
     * detail, 22 integration screen, 23 to 26 shipping, and every other value transfer.
     */
    public final int kind;
    /**
     * Always passed as the first argument to the chosen target.
     */
    public final CoroutineScope context;
    public final Function1 callback;
    /**
     * Holds the SheetState, which every branch passes as the second argument.
     */
    public final SheetState payload;

    /**
     * The parameter order here is scope, sheet state, callback, then kind. The fields are assigned
     * without checks, so a null reaches the target unchanged.
     */
    public CheckingScreenDispatcher(CoroutineScope scope, SheetState sheetState, Function1 onEvent, int i) {
        this.kind = i;
        this.context = scope;
        this.payload = sheetState;
        this.callback = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    // Kinds 0 to 2 reach the checking detail screen with confirm, cancel and
                    // submit in that order.
                    return CheckingDetailScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
            case 1:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return CheckingDetailScreenKt.hideSheetThenCancel(this.context, sheetState, onEvent);
                }
            case 2:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return CheckingDetailScreenKt.hideSheetThenSubmit(this.context, sheetState, onEvent);
                }
            case 3:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return CycleDetailScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
            case 4:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return CycleDetailScreenKt.hideSheetThenCancel(this.context, sheetState, onEvent);
                }
            case 5:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    // Manual putaway, pallet confirm and pallet product each have only a confirm
                    // path here, one kind each.
                    return ManualPutawayDetailScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
            case 6:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PalletConfirmScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
            case 7:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PalletProductScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
            case 8:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    // Through kind 11, the pick-by-item targets do not follow the hideSheetThen
                    // naming, but they take the same three arguments in the same order.
                    return PickByItemDetailScreenKt.pickItemConfirmSheet(this.context, sheetState, onEvent);
                }
            case 9:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PickByItemDetailScreenKt.pickDetailConfirmSheet(this.context, sheetState, onEvent);
                }
            case 10:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PickByItemDetailScreenKt.modifyItemSheet(this.context, sheetState, onEvent);
                }
            case 11:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PickByItemDetailScreenKt.modifyDetailSheet(this.context, sheetState, onEvent);
                }
            case 12:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PickingDetailScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
            case 13:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PickingDetailScreenKt.hideSheetThenCancel(this.context, sheetState, onEvent);
                }
            case 14:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PickingDetailScreenKt.hideSheetThenSubmit(this.context, sheetState, onEvent);
                }
            case 15:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PickingListBDScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
            case 16:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PickingListBDScreenKt.hideSheetThenCancel(this.context, sheetState, onEvent);
                }
            case 17:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PutawayDetailScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
            case 18:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    // Kinds 18, 20 and 21 also use differently named targets with the same scope,
                    // sheet and callback signature.
                    return ReturnDetailScreenKt.launchSheetHide(this.context, sheetState, onEvent);
                }
            case 19:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return ReturnScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
            case 20:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    // Kind 20 is the only save-edit target in this class; it passes the same three
                    // captured values to the claim detail screen.
                    return PODInvoiceClaimDetailScreenKt.launchSaveEdit(this.context, sheetState, onEvent);
                }
            case 21:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return PODInvoiceDetailScreenKt.hideSheet(this.context, sheetState, onEvent);
                }
            case 22:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return RSIntegrationScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
            case 23:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return ShippingScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
            case 24:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return ShippingScreenKt.hideSheetThenCancel(this.context, sheetState, onEvent);
                }
            case 25:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return ShippingScreenKt.hideSheetThenSubmit(this.context, sheetState, onEvent);
                }
            case 26:
                {
                    // Shipping is the only screen with a save variant here; kinds 23 to 26 cover
                    // its confirm, cancel, submit and save.
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return ShippingScreenKt.hideSheetThenSave(this.context, sheetState, onEvent);
                }
            // Handles kind 27 and any value outside 0 to 26, negatives included, so a mistyped
            // kind triggers the transfer screen confirm instead of failing.
            default:
                {
                    SheetState sheetState = this.payload;
                    Function1 onEvent = this.callback;
                    return TransferScreenKt.hideSheetThenConfirm(this.context, sheetState, onEvent);
                }
        }
    }
}
