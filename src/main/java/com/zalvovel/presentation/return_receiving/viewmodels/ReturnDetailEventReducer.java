/*
 * Carries one ReturnDetailContract.Event and a case index as a Function1 over state. invoke
 * forwards the stored event and the incoming state to one of thirteen static methods on
 * ReturnDetailViewModel and returns that method's result unchanged. Only the index decides which
 * method runs, so the same event can drive different updates.
 */
package com.zalvovel.presentation.return_receiving.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;

public final class ReturnDetailEventReducer implements Function1 {
    // Selects which state update invoke delegates to.
    public final int caseIndex;
    public final ReturnDetailContract.Event event;

    /**
     * The event comes first and the index second; nothing checks either, so a null event is handed
     * on to the selected method.
     */
    public ReturnDetailEventReducer(ReturnDetailContract.Event event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
    }

    @Override
    public final Object invoke(Object state) {
        // Every branch casts state to ReturnDetailContract.State, so a state of another type fails
        // with ClassCastException whatever the index.
        switch (this.caseIndex) {
            case 0:
                return ReturnDetailViewModel.b(this.event, (ReturnDetailContract.State) state);
            case 1:
                return ReturnDetailViewModel.i(this.event, (ReturnDetailContract.State) state);
            case 2:
                return ReturnDetailViewModel.p(this.event, (ReturnDetailContract.State) state);
            case 3:
                return ReturnDetailViewModel.f(this.event, (ReturnDetailContract.State) state);
            case 4:
                return ReturnDetailViewModel.m(this.event, (ReturnDetailContract.State) state);
            case 5:
                return ReturnDetailViewModel.u(this.event, (ReturnDetailContract.State) state);
            case 6:
                return ReturnDetailViewModel.x(this.event, (ReturnDetailContract.State) state);
            case 7:
                return ReturnDetailViewModel.B(this.event, (ReturnDetailContract.State) state);
            case 8:
                return ReturnDetailViewModel.c(this.event, (ReturnDetailContract.State) state);
            case 9:
                return ReturnDetailViewModel.A(this.event, (ReturnDetailContract.State) state);
            case 10:
                return ReturnDetailViewModel.k(this.event, (ReturnDetailContract.State) state);
            case 11:
                return ReturnDetailViewModel.s(this.event, (ReturnDetailContract.State) state);
            // Index 12 and any value outside 0 to 11 end here; for example, 99 calls
            // ReturnDetailViewModel.v.
            default:
                return ReturnDetailViewModel.v(this.event, (ReturnDetailContract.State) state);
        }
    }
}
