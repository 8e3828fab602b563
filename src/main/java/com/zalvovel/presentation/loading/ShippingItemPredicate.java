package com.zalvovel.presentation.loading;

import ui.TargetValue;

import functions.OnEventCallback;
import functions.ZeroArgFunction;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

/**
 * Adapts a confirm-value-change check to the one-argument callback shape and boxes the boolean
 * result.
 */
public final class ShippingItemPredicate implements OnEventCallback {
    public final int classId;
    public final ZeroArgFunction action;

    public ShippingItemPredicate(ZeroArgFunction zeroArgFunction, int i) {
        this.classId = i;
        this.action = zeroArgFunction;
    }

    @Override // functions.OnEventCallback
    public final Object invoke(Object obj) {
        int i = this.classId;
        ZeroArgFunction zeroArgFunction = this.action;
        // The cast runs before the switch, so any argument that is not a TargetValue throws
        // ClassCastException whatever the id.
        TargetValue value = (TargetValue) obj;
        switch (i) {
            case 0:
                return Boolean.valueOf(LoadingDetailScreenKt.confirmValueChange(zeroArgFunction, value));
            case 1:
                return Boolean.valueOf(ShippingDetailScreenKt.confirmValueChange(zeroArgFunction, value));
            case 2:
                return Boolean.valueOf(ShippingScreenKt.confirmValueChange(zeroArgFunction, value));
            // Id 3, and any id not listed above, including negatives, uses the item-level check.
            default:
                return Boolean.valueOf(ShippingScreenKt.confirmItemValueChange(zeroArgFunction, value));
        }
    }
}
