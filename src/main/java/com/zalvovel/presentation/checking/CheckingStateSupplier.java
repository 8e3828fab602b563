package com.zalvovel.presentation.checking;

import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;

import c4.a_2;
import c4.c_2;

/**
 * The callback and state are fixed at construction, so every call passes that same state. Kind 0
 * confirms, 1 saves, and any other value submits.
 */
public final class CheckingStateSupplier implements a_2 {
    public final int kind;
    public final CheckingDetailContract.State state;
    public final c_2 callback;

    public CheckingStateSupplier(c_2 onEvent, CheckingDetailContract.State state, int i) {
        this.kind = i;
        this.callback = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    c_2 onEvent = this.callback;
                    CheckingDetailContract.State state = this.state;
                    return CheckingDetailScreenKt.confirmWithState(onEvent, state);
                }
            case 1:
                {
                    c_2 onEvent = this.callback;
                    CheckingDetailContract.State state = this.state;
                    return CheckingDetailScreenKt.saveWithState(onEvent, state);
                }
            default:
                {
                    c_2 onEvent = this.callback;
                    CheckingDetailContract.State state = this.state;
                    return CheckingDetailScreenKt.submitWithState(onEvent, state);
                }
        }
    }
}
