/*
 * Holds a ShippingDetailContract.State, an event callback and a FocusRequester. When invoked with
 * a Composer and an Integer, it passes all three on to ShippingDetailScreenKt: to
 * shippingDetailContent for kind 0 and to shippingDetailBody for every other kind.
 */
package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;

public final class ShippingDetailContentLambda implements Function2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ ShippingDetailContract.State state;

    public final /* synthetic */ Function1 callback;

    /**
     * Named handler, but it holds the FocusRequester, which is passed unchanged as the third
     * argument.
     */
    public final /* synthetic */ FocusRequester handler;

    public /* synthetic */ ShippingDetailContentLambda(ShippingDetailContract.State state, Function1 callback, FocusRequester handler, int i) {
        this.kind = i;
        this.state = state;
        this.callback = callback;
        this.handler = handler;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ShippingDetailScreenKt.shippingDetailContent(this.state, this.callback, this.handler, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ShippingDetailScreenKt.shippingDetailBody(this.state, this.callback, this.handler, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
