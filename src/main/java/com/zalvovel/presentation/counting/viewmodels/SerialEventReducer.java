/*
 * Pairs a CountingSerialContract.Event with one of three onEvent helpers in
 * CountingSerialViewModel. It exposes that pairing as a function from CountingSerialContract.State
 * to the helper's result.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.presentation.counting.contracts.CountingSerialContract;

public final class SerialEventReducer implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which state update invoke() runs.
    public final int mode;
    /**
     * Forwarded unchanged to the selected helper.
     */
    public final CountingSerialContract.Event event;

    public SerialEventReducer(CountingSerialContract.Event event, int mode) {
        this.mode = mode;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 runs onEvent$lambda$0, mode 1 runs onEvent$lambda$1, and every other value, not
        // only 2, runs onEvent$lambda$2.
        switch (this.mode) {
            case 0:
                return CountingSerialViewModel.onEvent$lambda$0(this.event, (CountingSerialContract.State) obj);
            case 1:
                return CountingSerialViewModel.onEvent$lambda$1(this.event, (CountingSerialContract.State) obj);
            default:
                return CountingSerialViewModel.onEvent$lambda$2(this.event, (CountingSerialContract.State) obj);
        }
    }
}
