package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;

/**
 * Passes its single LazyListScope argument, with the captured state and callback, to shippingListItems for
 * kind 0 and to palletListItems otherwise. The constructor order is kind, callback, state.
 */
public final class ShippingStateResultLambda implements Function1 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ ShippingContract.State state;

    public final /* synthetic */ Function1 callback;

    public /* synthetic */ ShippingStateResultLambda(int i, Function1 onEventCallback, ShippingContract.State state) {
        this.kind = i;
        this.state = state;
        this.callback = onEventCallback;
    }

    @Override 
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ShippingScreenKt.shippingListItems(this.state, this.callback, (LazyListScope) obj);
            default:
                return ShippingScreenKt.palletListItems(this.state, this.callback, (LazyListScope) obj);
        }
    }
}
