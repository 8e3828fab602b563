package com.zalvovel.presentation.pallet;

import com.zalvovel.presentation.pallet.contracts.PalletConfirmContract;

// Screen action bound to a callback and state; type selects the action.
public final class PalletConfirmAction implements c4.a_2 {
    public final int type;
    public final c4.c_2 callback;
    /**
     * invoke passes the state given at construction. The field is final and never re-read.
     */
    public final PalletConfirmContract.State state;

    public PalletConfirmAction(c4.c_2 onEventCallback, PalletConfirmContract.State state, int i) {
        this.type = i;
        this.callback = onEventCallback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only 0 confirms. Any other type value dismisses, so an unexpected code never triggers a
        // confirm.
        switch (this.type) {
            case 0:
                return PalletConfirmScreenKt.onConfirm(this.callback, this.state);
            default:
                return PalletConfirmScreenKt.onDismiss(this.callback, this.state);
        }
    }
}
