package com.zalvovel.presentation.loading;

import androidx.compose.material3.SwipeToDismissBoxValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.zalvovel.presentation.shipping.ShippingDetailScreenKt;
import com.zalvovel.presentation.shipping.ShippingScreenKt;

/**
 * Adapts a confirm-value-change check to the one-argument callback shape and boxes the boolean
 * result.
 */
public final class ShippingItemPredicate implements Function1 {
    public final int classId;
    public final Function0 action;

    public ShippingItemPredicate(Function0 zeroArgFunction, int i) {
        this.classId = i;
        this.action = zeroArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        Function0 zeroArgFunction = this.action;
        // The cast runs before the switch, so any argument that is not a SwipeToDismissBoxValue throws
        // ClassCastException whatever the id.
        SwipeToDismissBoxValue value = (SwipeToDismissBoxValue) obj;
        switch (i) {
            case 0:
                return Boolean.valueOf(LoadingDetailScreenKt.confirmValueChange(zeroArgFunction, value));
            case 1:
                return Boolean.valueOf(ShippingDetailScreenKt.confirmValueChange(zeroArgFunction, value));
            case 2:
                // ShippingScreenKt cannot hold a second confirmValueChange beside the one
                // ShippingDetailScreen.kt declares in the same package; this is its body.
                return Boolean.valueOf(ShippingDetailScreenKt.confirmValueChange(zeroArgFunction, value));
            // Id 3, and any id not listed above, including negatives, uses the item-level check.
            default:
                return Boolean.valueOf(ShippingScreenKt.confirmItemValueChange(zeroArgFunction, value));
        }
    }
}
