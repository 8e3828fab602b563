/*
 * Wraps the applyLoading step of three view models as a state-to-state function, with the boolean
 * fixed at construction so that the same flag is applied each time invoke runs.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;

/* State reducers that apply a boolean flag. */
public final class BooleanStateReducer implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final boolean flag;

    /**
     * Here the index comes first and the flag second, unlike the reducers that take their value
     * first.
     */
    public BooleanStateReducer(int i, boolean z) {
        this.index = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects the detail state, 1 the manual putaway state, and any other index the
        // putaway state; the wrong state type throws ClassCastException.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailViewModel$3$1.applyLoading(this.flag, (ManualPutawayDetailContract.State) obj);
            case 1:
                return ManualPutawayViewModel$3$1.applyLoading(this.flag, (ManualPutawayContract.State) obj);
            default:
                return PutawayViewModel$3$1.applyLoading(this.flag, (PutawayContract.State) obj);
        }
    }
}
