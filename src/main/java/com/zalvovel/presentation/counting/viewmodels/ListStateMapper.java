/*
 * Holds two untyped values whose real types depend on mode. On invoke() it casts them, along with
 * the incoming state, before calling one of two list-state helpers and returning the result. The
 * constructor takes source, mode and context in that order.
 */
package com.zalvovel.presentation.counting.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.data.common.utils.Prefs;
import com.zalvovel.presentation.counting.contracts.CountingInceptionByPartnerContract;
import com.zalvovel.presentation.counting.contracts.CountingSerialContract;

public final class ListStateMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which state update invoke() runs.
    public final int mode;
    /**
     * Must be a BaseResult.Success in mode 0 and a CountingInceptionByPartnerViewModel otherwise;
     * a mismatch throws ClassCastException only when invoke() runs, not at construction.
     */
    public final Object source;
    /**
     * Must be a CountingSerialViewModel in mode 0 and a Prefs otherwise.
     */
    public final Object context;

    public ListStateMapper(Object source, int mode, Object context) {
        this.mode = mode;
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 passes the success result, the serial view model and a
        // CountingSerialContract.State to the getList helper; any other value passes the view
        // model, Prefs and state to applyInitialState.
        switch (this.mode) {
            case 0:
                return CountingSerialViewModel$getList$4$2.invokeSuspend$lambda$4((BaseResult.Success) this.source, (CountingSerialViewModel) this.context, (CountingSerialContract.State) obj);
            default:
                return CountingInceptionByPartnerViewModel.applyInitialState$lambda$1((CountingInceptionByPartnerViewModel) this.source, (Prefs) this.context, (CountingInceptionByPartnerContract.State) obj);
        }
    }
}
