/*
 * Exposes PutawayDetailViewModel.initialState() as a no-argument function, evaluated again on each
 * invoke.
 */
package com.zalvovel.presentation.putaway.viewmodels;

public final class PutawayInitialStateProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return PutawayDetailViewModel.initialState();
    }
}
