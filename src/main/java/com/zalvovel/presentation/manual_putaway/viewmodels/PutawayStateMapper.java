/*
 * Wraps a choice of PutawayViewModel mapping as a Function1: invoke casts its argument to State
 * first, then returns mapState's result for code 0 or transformState's for any other code.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;

// Maps the state; type selects which mapping runs.
public final class PutawayStateMapper implements kotlin.jvm.functions.Function1 {
    public final int type;

    public PutawayStateMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        PutawayContract.State state = (PutawayContract.State) obj;
        switch (i) {
            case 0:
                return PutawayViewModel.mapState(state);
            default:
                return PutawayViewModel.transformState(state);
        }
    }
}
