/*
 * Wraps a boolean and a case index as a Kotlin Function1 that turns a state into the result of one
 * of two static calls, picked by the index.
 */
package com.zalvovel.presentation.return_receiving.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;

public final class BooleanStateReducer implements Function1 {
    // Selects which state update invoke delegates to.
    public final int caseIndex;
    public final boolean enabled;

    /**
     * The index comes first and the flag second, unlike the other reducers here, which take their
     * payload first.
     */
    public BooleanStateReducer(int caseIndex, boolean enabled) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.caseIndex) {
            case 0:
                return ReturnDetailViewModel$3$1.a(this.enabled, (ReturnDetailContract.State) state);
            default:
                return ReturnViewModel$3$1.a(this.enabled, (ReturnReceivingContract.State) state);
        }
    }
}
