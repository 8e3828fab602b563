/*
 * Pairs a Loading value with a case index as a Function1. invoke hands the loading value and the
 * given state to ReturnDetailViewModel for index 0, or to ReturnViewModel otherwise.
 */
package com.zalvovel.presentation.return_receiving.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.common.utils.Loading;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;

public final class LoadingReducer implements Function1 {
    // Selects which state update invoke delegates to.
    public final int caseIndex;
    public final Loading loading;

    public LoadingReducer(Loading loading, int caseIndex) {
        this.caseIndex = caseIndex;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.caseIndex) {
            case 0:
                return ReturnDetailViewModel.q(this.loading, (ReturnDetailContract.State) state);
            // Any index other than 0, such as 1 or -1, lands here and needs a
            // ReturnReceivingContract.State, or the cast throws ClassCastException.
            default:
                return ReturnViewModel.j(this.loading, (ReturnReceivingContract.State) state);
        }
    }
}
