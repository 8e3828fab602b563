package com.zalvovel.presentation.shipping;

import com.zalvovel.data.shipping.models.ShippingRow;

import p.v_2;
import c4.f_2;
import Q.m_2;

/**
 * Kind 0 calls the detail screen's shippingRowContent. Any other value calls the list screen's
 * function of the same name, with the same arguments.
 */
public final class ShippingRowLambda implements f_2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ ShippingRow row;

    public /* synthetic */ ShippingRowLambda(ShippingRow shippingRow, int i) {
        this.kind = i;
        this.row = shippingRow;
    }

    @Override // c4.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ShippingDetailScreenKt.shippingRowContent(this.row, (v_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                return ShippingScreenKt.shippingRowContent(this.row, (v_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
