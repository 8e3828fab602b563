/*
 * Captures a Material3 SwipeToDismissBoxState and, when invoked with a RowScope, a Composer and an
 * Integer, renders a row slot. Kind 0 uses ShippingDetailScreenKt.detailSlotContent, kind 1 uses
 * ShippingScreenKt.mainSlotContent, and any other kind uses secondarySlotContent.
 */
package com.zalvovel.presentation.shipping;

import androidx.compose.material3.SwipeToDismissBoxState;

import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class ShippingSlotLambda implements Function3 {
    public final /* synthetic */ int kind;

    /**
     * Despite the name, this is the swipe state, passed as the first argument to each slot
     * function.
     */
    public final /* synthetic */ SwipeToDismissBoxState viewModel;

    public /* synthetic */ ShippingSlotLambda(SwipeToDismissBoxState shippingViewModel, int i) {
        this.kind = i;
        this.viewModel = shippingViewModel;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ShippingDetailScreenKt.detailSlotContent(this.viewModel, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ShippingScreenKt.mainSlotContent(this.viewModel, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ShippingScreenKt.secondarySlotContent(this.viewModel, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
