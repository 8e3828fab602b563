/*
 * Turns one event callback into a no-argument handler: invoke calls one of thirty static
 * functions, chosen by kind, each taking only the callback. Kinds 0 to 6 reach
 * ShippingDetailSerialScanScreenKt, 7 to 10 reach ShippingDetailSerialScreenKt, and 11 onward
 * reach ShippingScreenKt. The callback is the only captured state, so one Function1 can back
 * several instances with different kinds.
 */
package com.zalvovel.presentation.shipping;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShippingScreenFactoryLambda implements Function0 {
    public final /* synthetic */ int kind;

    /**
     * Passed unchanged to the handler that kind selects.
     */
    public final /* synthetic */ Function1 callback;

    /**
     * The callback comes first and the kind second, the reverse of the field order.
     */
    public /* synthetic */ ShippingScreenFactoryLambda(Function1 onEventCallback, int i) {
        this.kind = i;
        this.callback = onEventCallback;
    }

    @Override 
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 and the default both call an onClearSelection, but from different classes: 0
            // uses the serial scan screen's, while 29 and above, or any negative, use
            // ShippingScreenKt's.
            case 0:
                return ShippingDetailSerialScanScreenKt.onClearSelection(this.callback);
            case 1:
                return ShippingDetailSerialScanScreenKt.onScanSerial(this.callback);
            case 2:
                return ShippingDetailSerialScanScreenKt.onScanTrailingClick(this.callback);
            case 3:
                return ShippingDetailSerialScanScreenKt.onNavBack(this.callback);
            case 4:
                return ShippingDetailSerialScanScreenKt.onReachEnd(this.callback);
            case 5:
                return ShippingDetailSerialScanScreenKt.onCloseError(this.callback);
            case 6:
                return ShippingDetailSerialScanScreenKt.onCloseToast(this.callback);
            // Kinds 7 and 11 both call an onBackClick, from the detail serial screen and the
            // shipping screen respectively, so the number alone decides which screen's handler
            // runs.
            case 7:
                return ShippingDetailSerialScreenKt.onBackClick(this.callback);
            case 8:
                return ShippingDetailSerialScreenKt.onScanClick(this.callback);
            case 9:
                return ShippingDetailSerialScreenKt.onDismissError(this.callback);
            case 10:
                return ShippingDetailSerialScreenKt.onDismissToast(this.callback);
            case 11:
                return ShippingScreenKt.onBackClick(this.callback);
            case 12:
                return ShippingScreenKt.onRefresh(this.callback);
            case 13:
                return ShippingScreenKt.onSearchClick(this.callback);
            case 14:
                return ShippingScreenKt.onClearSearch(this.callback);
            case 15:
                return ShippingScreenKt.onScanClick(this.callback);
            case 16:
                return ShippingScreenKt.onDismissDialog(this.callback);
            case 17:
                return ShippingScreenKt.onDismissError(this.callback);
            case 18:
                return ShippingScreenKt.onDismissToast(this.callback);
            case 19:
                return ShippingScreenKt.onLoadMore(this.callback);
            case 20:
                return ShippingScreenKt.onConfirmClick(this.callback);
            case 21:
                return ShippingScreenKt.onCancelClick(this.callback);
            case 22:
                return ShippingScreenKt.onAddPallet(this.callback);
            case 23:
                return ShippingScreenKt.onRemovePallet(this.callback);
            case 24:
                return ShippingScreenKt.onOpenFilter(this.callback);
            case 25:
                return ShippingScreenKt.onCloseFilter(this.callback);
            case 26:
                return ShippingScreenKt.onSubmitClick(this.callback);
            case 27:
                return ShippingScreenKt.onPrintClick(this.callback);
            case 28:
                return ShippingScreenKt.onSelectAll(this.callback);
            // Example: kind 30 matches no case and runs ShippingScreenKt.onClearSelection, the
            // same as 29. Adding a case for such a number would change what existing users of that
            // kind get.
            default:
                return ShippingScreenKt.onClearSelection(this.callback);
        }
    }
}
