/*
 * Holds an untyped payload and a case index as a Function1 over state. invoke casts the payload to
 * the type the chosen branch needs: a BaseResult for index 0, a ReturnDetailViewModel for 1 and a
 * ReturnViewModel otherwise. It then passes the payload with the cast state to a static method.
 */
package com.zalvovel.presentation.return_receiving.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;

public final class ViewModelReducer implements Function1 {
    // Selects which state update invoke delegates to.
    public final int caseIndex;
    public final Object payload;

    /**
     * The index comes first here. A non-null payload of the wrong class for the index fails only
     * when invoke runs, as a ClassCastException.
     */
    public ViewModelReducer(int caseIndex, Object payload) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.caseIndex) {
            case 0:
                return ReturnViewModel$getOwnerInfoList$1$2.a((BaseResult) this.payload, (ReturnReceivingContract.State) state);
            case 1:
                return ReturnDetailViewModel.d((ReturnDetailViewModel) this.payload, (ReturnDetailContract.State) state);
            default:
                return ReturnViewModel.w((ReturnViewModel) this.payload, (ReturnReceivingContract.State) state);
        }
    }
}
