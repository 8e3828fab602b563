/*
 * Maps a state object to a new value with no extra input, choosing among twenty-four static
 * functions by the index fixed at construction. Indexes 0 to 2 and 6 to 15 expect a
 * ReturnDetailContract.State. Indexes 3 to 5, 16 to 22 and the default expect a
 * ReturnReceivingContract.State. Because the two ranges interleave, callers must pair each index
 * with the matching state type, or the cast throws ClassCastException. The result is whatever the
 * selected function returns.
 */
package com.zalvovel.presentation.return_receiving.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.return_receiving.contracts.ReturnDetailContract;
import com.zalvovel.presentation.return_receiving.contracts.ReturnReceivingContract;

public final class StateTransformer implements Function1 {
    // Selects which state update invoke delegates to.
    public final int caseIndex;

    /**
     * Only the index is stored; there is no payload, so every input to the chosen function comes
     * from the state argument.
     */
    public StateTransformer(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.caseIndex) {
            // Indexes 0 to 5 go to the per-operation helper classes, the first three on the detail
            // side and the next three on the receiving side; the plain view model methods start at
            // 6.
            case 0:
                return ReturnDetailViewModel$add$5$2.b((ReturnDetailContract.State) state);
            case 1:
                return ReturnDetailViewModel$delete$2$2.f((ReturnDetailContract.State) state);
            case 2:
                return ReturnDetailViewModel$getList$4$2.b((ReturnDetailContract.State) state);
            case 3:
                return ReturnViewModel$add$4$2.f((ReturnReceivingContract.State) state);
            case 4:
                return ReturnViewModel$delete$2$2.f((ReturnReceivingContract.State) state);
            case 5:
                return ReturnViewModel$getList$4$2.b((ReturnReceivingContract.State) state);
            case 6:
                return ReturnDetailViewModel.z((ReturnDetailContract.State) state);
            case 7:
                return ReturnDetailViewModel.l((ReturnDetailContract.State) state);
            case 8:
                return ReturnDetailViewModel.r((ReturnDetailContract.State) state);
            case 9:
                return ReturnDetailViewModel.e((ReturnDetailContract.State) state);
            case 10:
                return ReturnDetailViewModel.n((ReturnDetailContract.State) state);
            case 11:
                return ReturnDetailViewModel.g((ReturnDetailContract.State) state);
            case 12:
                return ReturnDetailViewModel.y((ReturnDetailContract.State) state);
            case 13:
                return ReturnDetailViewModel.j((ReturnDetailContract.State) state);
            case 14:
                return ReturnDetailViewModel.w((ReturnDetailContract.State) state);
            case 15:
                return ReturnDetailViewModel.o((ReturnDetailContract.State) state);
            case 16:
                return ReturnViewModel.v((ReturnReceivingContract.State) state);
            case 17:
                return ReturnViewModel.i((ReturnReceivingContract.State) state);
            case 18:
                return ReturnViewModel.c((ReturnReceivingContract.State) state);
            case 19:
                return ReturnViewModel.z((ReturnReceivingContract.State) state);
            case 20:
                return ReturnViewModel.q((ReturnReceivingContract.State) state);
            case 21:
                return ReturnViewModel.x((ReturnReceivingContract.State) state);
            case 22:
                return ReturnViewModel.g((ReturnReceivingContract.State) state);
            // Index 23 and any other unmatched value, e.g. 30 or -1, call ReturnViewModel.r.
            default:
                return ReturnViewModel.r((ReturnReceivingContract.State) state);
        }
    }
}
