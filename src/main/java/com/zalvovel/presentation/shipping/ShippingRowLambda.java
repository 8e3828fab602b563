package com.zalvovel.presentation.shipping;

import com.zalvovel.data.shipping.models.ShippingRow;

import androidx.compose.animation.AnimatedVisibilityScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

/**
 * Kind 0 calls the detail screen's shippingRowContent, any other value the list screen's
 * shippingItemContent (the list screen's own name would clash with the detail screen's in the package).
 */
public final class ShippingRowLambda implements Function3 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ ShippingRow row;

    public /* synthetic */ ShippingRowLambda(ShippingRow shippingRow, int i) {
        this.kind = i;
        this.row = shippingRow;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ShippingDetailScreenKt.shippingRowContent(this.row, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ShippingScreenKt.shippingItemContent(this.row, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
