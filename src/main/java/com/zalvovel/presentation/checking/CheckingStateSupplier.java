/*
 * Binds the event callback and the checking detail state into a no-argument Function0 that calls
 * the confirm, save or submit handler chosen by kind. Both values are captured once at
 * construction, so every invoke passes that same state reference rather than a later one.
 */
package com.zalvovel.presentation.checking;

import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckingStateSupplier implements Function0 {
    public final int kind;
    public final CheckingDetailContract.State state;
    public final Function1 callback;

    /**
     * Takes the callback before the state, matching the handler parameter order. Any kind other
     * than 0 or 1 selects submit.
     */
    public CheckingStateSupplier(Function1 onEvent, CheckingDetailContract.State state, int i) {
        this.kind = i;
        this.callback = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Function1 onEvent = this.callback;
                    CheckingDetailContract.State state = this.state;
                    return CheckingDetailScreenKt.confirmWithState(onEvent, state);
                }
            case 1:
                {
                    Function1 onEvent = this.callback;
                    CheckingDetailContract.State state = this.state;
                    return CheckingDetailScreenKt.saveWithState(onEvent, state);
                }
            default:
                {
                    Function1 onEvent = this.callback;
                    CheckingDetailContract.State state = this.state;
                    return CheckingDetailScreenKt.submitWithState(onEvent, state);
                }
        }
    }
}
