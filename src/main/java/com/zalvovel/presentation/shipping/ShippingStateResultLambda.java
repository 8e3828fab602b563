package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;

import x.r_2;
import c4.c_2;

/**
 * Passes its single r_2 argument, with the captured state and callback, to shippingListItems for
 * kind 0 and to palletListItems otherwise. The constructor order is kind, callback, state.
 */
public final class ShippingStateResultLambda implements c_2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ ShippingContract.State state;

    public final /* synthetic */ c_2 callback;

    public /* synthetic */ ShippingStateResultLambda(int i, c_2 onEventCallback, ShippingContract.State state) {
        this.kind = i;
        this.state = state;
        this.callback = onEventCallback;
    }

    @Override // c4.c_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ShippingScreenKt.shippingListItems(this.state, this.callback, (r_2) obj);
            default:
                return ShippingScreenKt.palletListItems(this.state, this.callback, (r_2) obj);
        }
    }
}
