package com.zalvovel.presentation.shipping;

import com.zalvovel.data.shipping.models.ShippingRow;

import c4.a_2;
import c4.c_2;

/**
 * Runs one of five row callbacks chosen by id, each given the same onEvent and row captured at
 * construction.
 */
public final class ShippingRowFunction0 implements a_2 {
    public final int id;
    public final c_2 onEvent;
    public final ShippingRow row;

    public ShippingRowFunction0(c_2 onEventCallback, ShippingRow shippingRow, int i) {
        this.id = i;
        this.onEvent = onEventCallback;
        this.row = shippingRow;
    }

    @Override
    public final Object invoke() {
        // Ids 0–3 select their own callback; every other id, including negatives, falls to
        // shippingRowLambda4.
        switch (this.id) {
            case 0:
                return ShippingScreenKt.shippingRowLambda0(this.onEvent, this.row);
            case 1:
                return ShippingScreenKt.shippingRowLambda1(this.onEvent, this.row);
            case 2:
                return ShippingScreenKt.shippingRowLambda2(this.onEvent, this.row);
            case 3:
                return ShippingScreenKt.shippingRowLambda3(this.onEvent, this.row);
            default:
                return ShippingScreenKt.shippingRowLambda4(this.onEvent, this.row);
        }
    }
}
