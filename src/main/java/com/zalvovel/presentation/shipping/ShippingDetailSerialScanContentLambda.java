/*
 * Captures a ShippingDetailSerialScanContract.State, an event callback and a FocusRequester.
 * Invoke passes them, plus the Composer and unboxed Integer it receives, to
 * ShippingDetailSerialScanScreenKt.contentLayout when kind is 0 and to serialInputLayout for every
 * other kind.
 */
package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;

public final class ShippingDetailSerialScanContentLambda implements Function2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ ShippingDetailSerialScanContract.State state;

    public final /* synthetic */ Function1 callback;

    public final /* synthetic */ FocusRequester handler;

    /**
     * Kind is the last constructor argument; the other three are stored as given.
     */
    public /* synthetic */ ShippingDetailSerialScanContentLambda(ShippingDetailSerialScanContract.State state, Function1 callback, FocusRequester handler, int i) {
        this.kind = i;
        this.state = state;
        this.callback = callback;
        this.handler = handler;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Example: kind 1, or any value other than 0 such as -1, renders serialInputLayout.
        switch (this.kind) {
            case 0:
                return ShippingDetailSerialScanScreenKt.contentLayout(this.state, this.callback, this.handler, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ShippingDetailSerialScanScreenKt.serialInputLayout(this.state, this.callback, this.handler, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
