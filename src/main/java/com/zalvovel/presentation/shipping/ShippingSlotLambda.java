package com.zalvovel.presentation.shipping;

import M.M1_2;

import w.V_2;
import c4.f_2;
import Q.m_2;

/**
 * Three slot renderers share one captured view model. Kind 0 renders the detail slot, kind 1 the
 * main slot, and kind 2 or any unmatched value the secondary slot.
 */
public final class ShippingSlotLambda implements f_2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ M1_2 viewModel;

    public /* synthetic */ ShippingSlotLambda(M1_2 shippingViewModel, int i) {
        this.kind = i;
        this.viewModel = shippingViewModel;
    }

    @Override // c4.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ShippingDetailScreenKt.detailSlotContent(this.viewModel, (V_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 1:
                return ShippingScreenKt.mainSlotContent(this.viewModel, (V_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                return ShippingScreenKt.secondarySlotContent(this.viewModel, (V_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
