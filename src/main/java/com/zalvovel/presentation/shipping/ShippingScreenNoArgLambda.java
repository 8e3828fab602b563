/*
 * A capture-free supplier whose invoke returns an initial value from ShippingScreenKt for kinds 0
 * to 3, in the order search, dialog, tab and scan, and TransferScreenKt.initialTransferState for
 * every other kind.
 */
package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.transfer.TransferScreenKt;

import kotlin.jvm.functions.Function0;

public final class ShippingScreenNoArgLambda implements Function0 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ShippingScreenNoArgLambda(int i) {
        this.kind = i;
    }

    @Override 
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShippingScreenKt.initialSearchState();
            case 1:
                return ShippingScreenKt.initialDialogState();
            case 2:
                return ShippingScreenKt.initialTabState();
            case 3:
                return ShippingScreenKt.initialScanState();
            // Any kind outside 0 to 3, such as 4 or -1, lands here.
            default:
                return TransferScreenKt.initialTransferState();
        }
    }
}
