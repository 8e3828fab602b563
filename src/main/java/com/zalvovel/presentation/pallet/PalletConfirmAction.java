/*
 * Binds an event callback and a state into a no-argument action: invoke passes both to
 * PalletConfirmScreenKt.onConfirm when type is 0, or to onDismiss for any other type, and returns
 * that call's result.
 */
package com.zalvovel.presentation.pallet;

import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Screen action bound to a callback and state; type selects the action.
public final class PalletConfirmAction implements Function0 {
    public final int type;
    public final Function1 callback;
    /**
     * Captured at construction; each invoke passes this same reference.
     */
    public final PalletConfirmContract.State state;

    public PalletConfirmAction(Function1 onEventCallback, PalletConfirmContract.State state, int i) {
        this.type = i;
        this.callback = onEventCallback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return PalletConfirmScreenKt.onConfirm(this.callback, this.state);
            default:
                return PalletConfirmScreenKt.onDismiss(this.callback, this.state);
        }
    }
}
