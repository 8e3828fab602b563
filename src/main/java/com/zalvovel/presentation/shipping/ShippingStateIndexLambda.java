package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;

import c4.e_2;
import c4.c_2;
import Q.m_2;

/**
 * Renders one of five list-screen sections from the same state, callback and index. Kind 4 and
 * unmatched values render footerContent.
 */
public final class ShippingStateIndexLambda implements e_2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ ShippingContract.State state;

    public final /* synthetic */ c_2 callback;

    public final /* synthetic */ int index;

    /**
     * The third parameter is index and the fourth is kind. For example, (state, cb, 3, 1) calls
     * headerContent with index 3.
     */
    public /* synthetic */ ShippingStateIndexLambda(ShippingContract.State state, c_2 callback, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.callback = callback;
        this.index = i;
    }

    @Override // c4.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ShippingScreenKt.screenContent(this.state, this.callback, this.index, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return ShippingScreenKt.headerContent(this.state, this.callback, this.index, (m_2) obj, ((Integer) obj2).intValue());
            case 2:
                return ShippingScreenKt.listContent(this.state, this.callback, this.index, (m_2) obj, ((Integer) obj2).intValue());
            case 3:
                return ShippingScreenKt.dialogContent(this.state, this.callback, this.index, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return ShippingScreenKt.footerContent(this.state, this.callback, this.index, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
