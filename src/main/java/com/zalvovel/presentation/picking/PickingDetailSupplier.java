/*
 * Turns an event callback and a PickingDetailContract.State into a no-argument action. invoke
 * forwards the pair to one of five PickingDetailScreenKt helpers chosen by the constructor's
 * variant and returns that helper's result.
 */
package com.zalvovel.presentation.picking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zalvovel.presentation.picking.contracts.PickingDetailContract;

// Zero-argument action lambda over the picking detail state; variant selects the action.
public final class PickingDetailSupplier implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final PickingDetailContract.State state;

    public PickingDetailSupplier(Function1 onEventCallback, PickingDetailContract.State state, int i) {
        this.variant = i;
        this.callback = onEventCallback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 3 map to onConfirm, onDismiss, onSave and onReset; 4 and every value
        // outside that range, including negatives, call onComplete.
        switch (this.variant) {
            case 0:
                return PickingDetailScreenKt.onConfirm(this.callback, this.state);
            case 1:
                return PickingDetailScreenKt.onDismiss(this.callback, this.state);
            case 2:
                return PickingDetailScreenKt.onSave(this.callback, this.state);
            case 3:
                return PickingDetailScreenKt.onReset(this.callback, this.state);
            default:
                return PickingDetailScreenKt.onComplete(this.callback, this.state);
        }
    }
}
