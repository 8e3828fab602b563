/*
 * Collects state transitions that need no captured value, only the incoming state, into one
 * state-to-state function type keyed by an index. Indexes 0 to 7 are the loading and finished
 * steps of the result-handling operations. Indexes 8 to 23 are show, hide, clear and reset steps
 * of the manual putaway detail model, 24 to 27 belong to the manual putaway list, and the rest to
 * the putaway list. Since only the index is stored, one instance per index can be reused for any
 * number of states.
 */
package com.zalvovel.presentation.manual_putaway.viewmodels;

import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayContract;
import com.zalvovel.presentation.manual_putaway.contracts.ManualPutawayDetailContract;
import com.zalvovel.presentation.manual_putaway.contracts.PutawayContract;

/* State reducers that take only the current state. */
public final class StateGetterRouter implements kotlin.jvm.functions.Function1 {
    public final int index;

    /**
     * Only the index is kept; all other input arrives through invoke.
     */
    public StateGetterRouter(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index and the state type must agree: 0 to 5 and 8 to 23 take
        // ManualPutawayDetailContract.State, 6 and 24 to 27 take ManualPutawayContract.State, and
        // 7 and the default take PutawayContract.State. For example, index 6 given a detail state
        // throws ClassCastException.
        switch (this.index) {
            case 0:
                return ManualPutawayDetailViewModel$finishManualPutaway$4$2.onLoading((ManualPutawayDetailContract.State) obj);
            case 1:
                return ManualPutawayDetailViewModel$finishManualPutaway$4$2.onFinished((ManualPutawayDetailContract.State) obj);
            case 2:
                return ManualPutawayDetailViewModel$getManualPutawayDetails$1$2.onLoading((ManualPutawayDetailContract.State) obj);
            case 3:
                return ManualPutawayDetailViewModel$manualPutawayDone$2$2.onLoading((ManualPutawayDetailContract.State) obj);
            case 4:
                return ManualPutawayDetailViewModel$removeManualPutaway$2$2.onLoading((ManualPutawayDetailContract.State) obj);
            case 5:
                return ManualPutawayDetailViewModel$scanManualPutaway$8$2.onLoading((ManualPutawayDetailContract.State) obj);
            case 6:
                return ManualPutawayViewModel$getPutaways$1$2.onLoading((ManualPutawayContract.State) obj);
            case 7:
                return PutawayViewModel$getPutawayList$1$2.onLoading((PutawayContract.State) obj);
            case 8:
                return ManualPutawayDetailViewModel.showLoading((ManualPutawayDetailContract.State) obj);
            case 9:
                return ManualPutawayDetailViewModel.hideLoading((ManualPutawayDetailContract.State) obj);
            case 10:
                return ManualPutawayDetailViewModel.showSortSheet((ManualPutawayDetailContract.State) obj);
            case 11:
                return ManualPutawayDetailViewModel.hideSortSheet((ManualPutawayDetailContract.State) obj);
            case 12:
                // Detail dialogs come in show and hide pairs at 12 and 13, 14 and 15, and 22 and
                // 23, with the finish pair placed after resetInputs rather than beside the other
                // dialogs.
                return ManualPutawayDetailViewModel.showConfirmDialog((ManualPutawayDetailContract.State) obj);
            case 13:
                return ManualPutawayDetailViewModel.hideConfirmDialog((ManualPutawayDetailContract.State) obj);
            case 14:
                return ManualPutawayDetailViewModel.showRemoveDialog((ManualPutawayDetailContract.State) obj);
            case 15:
                return ManualPutawayDetailViewModel.hideRemoveDialog((ManualPutawayDetailContract.State) obj);
            case 16:
                // Indexes 16 to 18 each clear one input, while 21 calls resetInputs as a single
                // step.
                return ManualPutawayDetailViewModel.clearBarcode((ManualPutawayDetailContract.State) obj);
            case 17:
                return ManualPutawayDetailViewModel.clearLocation((ManualPutawayDetailContract.State) obj);
            case 18:
                return ManualPutawayDetailViewModel.clearQuantity((ManualPutawayDetailContract.State) obj);
            case 19:
                return ManualPutawayDetailViewModel.clearMessage((ManualPutawayDetailContract.State) obj);
            case 20:
                return ManualPutawayDetailViewModel.clearError((ManualPutawayDetailContract.State) obj);
            case 21:
                return ManualPutawayDetailViewModel.resetInputs((ManualPutawayDetailContract.State) obj);
            case 22:
                return ManualPutawayDetailViewModel.showFinishDialog((ManualPutawayDetailContract.State) obj);
            case 23:
                return ManualPutawayDetailViewModel.hideFinishDialog((ManualPutawayDetailContract.State) obj);
            case 24:
                return ManualPutawayViewModel.showSortSheet((ManualPutawayContract.State) obj);
            case 25:
                return ManualPutawayViewModel.hideSortSheet((ManualPutawayContract.State) obj);
            case 26:
                return ManualPutawayViewModel.clearSearch((ManualPutawayContract.State) obj);
            case 27:
                return ManualPutawayViewModel.clearError((ManualPutawayContract.State) obj);
            // Any index from 28 up, or below 0, calls PutawayViewModel.showSortSheet; this switch
            // has no matching hide case for the putaway list.
            default:
                return PutawayViewModel.showSortSheet((PutawayContract.State) obj);
        }
    }
}
