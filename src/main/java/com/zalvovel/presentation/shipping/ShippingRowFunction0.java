/*
 * Binds an event callback and a ShippingRow into a no-argument function whose invoke forwards both
 * to one of five ShippingScreenKt handlers chosen by id. The fields are final, so a given instance
 * always calls the same handler with the same row and callback.
 */
package com.zalvovel.presentation.shipping;

import com.zalvovel.data.shipping.models.ShippingRow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShippingRowFunction0 implements Function0 {
    public final int id;
    public final Function1 onEvent;
    public final ShippingRow row;

    public ShippingRowFunction0(Function1 onEventCallback, ShippingRow shippingRow, int i) {
        this.id = i;
        this.onEvent = onEventCallback;
        this.row = shippingRow;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 3 map to the handler with that number. Id 4, and any value outside 0–3 such as
        // 7 or -1, reaches shippingRowLambda4.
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
