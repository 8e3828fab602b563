/*
 * Wraps a captured event as a Function1 over the putaway state: invoke casts its argument to
 * State, passes the event and that state to one PutawayViewModel method, and returns that method's
 * result.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;

// Applies an event to the state; type selects which reducer runs.
public final class PutawayEventReducer implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final PutawayContract.Event event;

    public PutawayEventReducer(PutawayContract.Event event, int type) {
        this.type = type;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0 and 1 each pick their own reducer; any other value, negatives included, falls to
        // updateStateWithEvent.
        switch (this.type) {
            case 0:
                return PutawayViewModel.reduceEventState(this.event, (PutawayContract.State) obj);
            case 1:
                return PutawayViewModel.applyEventToState(this.event, (PutawayContract.State) obj);
            default:
                return PutawayViewModel.updateStateWithEvent(this.event, (PutawayContract.State) obj);
        }
    }
}
