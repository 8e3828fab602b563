/*
 * Holds a ShippingContract.State, an event callback and an int, and on invoke renders one part of
 * the shipping screen through ShippingScreenKt, together with the Composer and unboxed Integer it
 * is given. Kinds 0 to 3 select screenContent, headerContent, listContent and dialogContent, and
 * any other kind selects footerContent.
 */
package com.zalvovel.presentation.shipping;

import com.zalvovel.presentation.shipping.contracts.ShippingContract;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

public final class ShippingStateIndexLambda implements Function2 {
    public final /* synthetic */ int kind;

    public final /* synthetic */ ShippingContract.State state;

    public final /* synthetic */ Function1 callback;

    /**
     * The third constructor argument, passed as the int ahead of the Composer in every branch.
     */
    public final /* synthetic */ int index;

    /**
     * Index precedes kind, so the two int arguments must not be swapped: (state, callback, 0, 2)
     * renders listContent with index 0.
     */
    public /* synthetic */ ShippingStateIndexLambda(ShippingContract.State state, Function1 callback, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.callback = callback;
        this.index = i;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ShippingScreenKt.screenContent(this.state, this.callback, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ShippingScreenKt.headerContent(this.state, this.callback, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ShippingScreenKt.listContent(this.state, this.callback, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ShippingScreenKt.dialogContent(this.state, this.callback, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ShippingScreenKt.footerContent(this.state, this.callback, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
