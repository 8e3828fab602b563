/*
 * Supplies one of four initial values from the checking detail screen, chosen by kind: 0 gives
 * text state, 1 dialog state, 2 list state, and any other value a focus requester. Each invoke
 * calls the factory again.
 */
package com.zalvovel.presentation.checking;

import kotlin.jvm.functions.Function0;

public final class CheckingDetailSupplier implements Function0 {
    public final int kind;

    public CheckingDetailSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CheckingDetailScreenKt.initialTextState();
            case 1:
                return CheckingDetailScreenKt.initialDialogState();
            case 2:
                return CheckingDetailScreenKt.initialListState();
            default:
                return CheckingDetailScreenKt.initialFocusRequester();
        }
    }
}
