package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;

import c4.e_2;
import c4.c_2;
import h0.n_2;
import Q.m_2;

/**
 * This has the same shape as ShippingDetailContentLambda but serves the serial-scan screen. Kind 0
 * renders contentLayout and any other value renders serialInputLayout.
 */
public final class ShippingDetailSerialScanContentLambda implements e_2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ ShippingDetailSerialScanContract.State state;

    public final /* synthetic */ c_2 callback;

    public final /* synthetic */ n_2 handler;

    public /* synthetic */ ShippingDetailSerialScanContentLambda(ShippingDetailSerialScanContract.State state, c_2 callback, n_2 handler, int i) {
        this.kind = i;
        this.state = state;
        this.callback = callback;
        this.handler = handler;
    }

    @Override // c4.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 must be a non-null Integer. A wrong type fails here, when invoked, not when
                // the object is constructed.
                return ShippingDetailSerialScanScreenKt.contentLayout(this.state, this.callback, this.handler, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return ShippingDetailSerialScanScreenKt.serialInputLayout(this.state, this.callback, this.handler, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
