/*
 * Wraps one of two click handlers of the manual putaway detail screen as a no-argument function,
 * binding the event callback and the state captured at construction so that each later invoke
 * passes exactly those values.
 */
package com.zalvovel.presentation.manual_putaway;

import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;

/* No-argument actions of the manual putaway detail screen that use the callback and the current state. */
public final class ManualPutawayDetailStateSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;
    public final ManualPutawayDetailContract.State state;

    public ManualPutawayDetailStateSupplier(int i, kotlin.jvm.functions.Function1 onEventCallback, ManualPutawayDetailContract.State state) {
        this.index = i;
        this.callback = onEventCallback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls onConfirmClick and any other index calls onFinishClick, so a new action
        // needs its own case placed before the default.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailScreenKt.onConfirmClick(this.callback, this.state);
            default:
                return ManualPutawayDetailScreenKt.onFinishClick(this.callback, this.state);
        }
    }
}
