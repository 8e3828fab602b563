/*
 * Carries one ReturnReceivingContract.Event and a case index as a Function1 over state. invoke
 * forwards the stored event and the incoming state to one of twelve static methods on
 * ReturnViewModel and returns that method's result unchanged. Only the index decides which method
 * runs, so one event instance can feed several different updates.
 */
package com.zalvovel.presentation.return_receiving.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;

public final class ReturnEventReducer implements Function1 {
    // Selects which state update invoke delegates to.
    public final int caseIndex;
    public final ReturnReceivingContract.Event event;

    /**
     * The event comes first and the index second; neither is checked, so a null event reaches the
     * chosen method.
     */
    public ReturnEventReducer(ReturnReceivingContract.Event event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
    }

    @Override
    public final Object invoke(Object state) {
        // All branches cast state to ReturnReceivingContract.State; a state of another type throws
        // ClassCastException for every index.
        switch (this.caseIndex) {
            case 0:
                return ReturnViewModel.k(this.event, (ReturnReceivingContract.State) state);
            case 1:
                return ReturnViewModel.b(this.event, (ReturnReceivingContract.State) state);
            case 2:
                return ReturnViewModel.h(this.event, (ReturnReceivingContract.State) state);
            case 3:
                return ReturnViewModel.s(this.event, (ReturnReceivingContract.State) state);
            case 4:
                return ReturnViewModel.n(this.event, (ReturnReceivingContract.State) state);
            case 5:
                return ReturnViewModel.p(this.event, (ReturnReceivingContract.State) state);
            case 6:
                return ReturnViewModel.u(this.event, (ReturnReceivingContract.State) state);
            case 7:
                return ReturnViewModel.t(this.event, (ReturnReceivingContract.State) state);
            case 8:
                return ReturnViewModel.l(this.event, (ReturnReceivingContract.State) state);
            case 9:
                return ReturnViewModel.m(this.event, (ReturnReceivingContract.State) state);
            case 10:
                return ReturnViewModel.o(this.event, (ReturnReceivingContract.State) state);
            // Index 11 and every value outside 0 to 10, such as -3, call ReturnViewModel.d.
            default:
                return ReturnViewModel.d(this.event, (ReturnReceivingContract.State) state);
        }
    }
}
