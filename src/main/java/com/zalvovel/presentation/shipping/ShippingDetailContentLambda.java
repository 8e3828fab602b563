package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;

import c4.e_2;
import c4.c_2;
import h0.n_2;
import Q.m_2;

/**
 * Holds a state, callback and handler for a later two-argument call. Kind 0 renders
 * shippingDetailContent and any other value renders shippingDetailBody.
 */
public final class ShippingDetailContentLambda implements e_2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ ShippingDetailContract.State state;

    public final /* synthetic */ c_2 callback;

    public final /* synthetic */ n_2 handler;

    public /* synthetic */ ShippingDetailContentLambda(ShippingDetailContract.State state, c_2 callback, n_2 handler, int i) {
        this.kind = i;
        this.state = state;
        this.callback = callback;
        this.handler = handler;
    }

    @Override // c4.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Unboxing obj2 throws NullPointerException if it is null.
                return ShippingDetailScreenKt.shippingDetailContent(this.state, this.callback, this.handler, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return ShippingDetailScreenKt.shippingDetailBody(this.state, this.callback, this.handler, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
