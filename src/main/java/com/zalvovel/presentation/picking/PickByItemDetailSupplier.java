/*
 * Binds an event callback and a PickByItemDetailContract.State into a no-argument function. Its
 * invoke calls one of six PickByItemDetailScreenKt helpers with both values, and the variant set
 * in the constructor fixes which one.
 */
package com.zalvovel.presentation.picking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;

// Zero-argument action lambda over the pick-by-item detail state; variant selects the action.
public final class PickByItemDetailSupplier implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final PickByItemDetailContract.State state;

    /**
     * The State reference is stored once and every invoke passes that same reference, so a
     * supplier built for one state keeps using it.
     */
    public PickByItemDetailSupplier(Function1 onEventCallback, PickByItemDetailContract.State state, int i) {
        this.variant = i;
        this.callback = onEventCallback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PickByItemDetailScreenKt.onConfirmDetail(this.callback, this.state);
            case 1:
                return PickByItemDetailScreenKt.onModifyDetail(this.callback, this.state);
            case 2:
                return PickByItemDetailScreenKt.onConfirmItem(this.callback, this.state);
            case 3:
                return PickByItemDetailScreenKt.onResetItem(this.callback, this.state);
            case 4:
                return PickByItemDetailScreenKt.onModifyItem(this.callback, this.state);
            // Variant 5 and any unlisted value, including negatives, run confirmSelectedDetail.
            default:
                return PickByItemDetailScreenKt.confirmSelectedDetail(this.callback, this.state);
        }
    }
}
