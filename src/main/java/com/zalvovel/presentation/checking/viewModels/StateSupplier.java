/*
 * Zero-argument function that, on each invoke call, calls one of three static targets picked by
 * kind and returns its result.
 */
package com.zalvovel.presentation.checking.viewModels;

import kotlin.jvm.functions.Function0;

/** Zero-argument function; {@code kind} selects the target. */
public final class StateSupplier implements Function0 {
    public final int kind;

    public StateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and kind 1 call the two supplyState targets. Every other value calls
        // CheckingViewModel.navBack.
        switch (this.kind) {
            case 0:
                return CheckingDetailViewModel$getCheckings$2$2.supplyState();
            case 1:
                return CheckingDetailViewModel.supplyState();
            default:
                return CheckingViewModel.navBack();
        }
    }
}
