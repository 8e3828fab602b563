/*
 * Turns a kind into a state-update function that needs no bound data: invoke casts the previous
 * state to PutawayDetailContract.State and returns what one of nine handlers makes of it.
 */
package com.zalvovel.presentation.putaway.viewmodels;

import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;

/**
 * يحوّل الحالة السابقة إلى حالة جديدة بالدالة المقابلة لـ kind.
 */
public final class PutawayStateMapper implements kotlin.jvm.functions.Function1 {
    /**
     * This is the only field, so two instances with the same kind behave identically.
     */
    public final int kind;

    public PutawayStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object prev) {
        // Kinds 0 and 1 use the withLoading handlers of finishPutaway and getPutaways, and 2–7
        // call PutawayDetailViewModel directly. Kind 8 and any unmatched kind reach
        // showFinishDialog.
        switch (kind) {
            case 0: return PutawayDetailViewModel$finishPutaway$4$2.withLoading((PutawayDetailContract.State) prev);
            case 1: return PutawayDetailViewModel$getPutaways$1$2.withLoading((PutawayDetailContract.State) prev);
            case 2: return PutawayDetailViewModel.closeError((PutawayDetailContract.State) prev);
            case 3: return PutawayDetailViewModel.closeToast((PutawayDetailContract.State) prev);
            case 4: return PutawayDetailViewModel.showSortList((PutawayDetailContract.State) prev);
            case 5: return PutawayDetailViewModel.hideSortList((PutawayDetailContract.State) prev);
            case 6: return PutawayDetailViewModel.startRefresh((PutawayDetailContract.State) prev);
            case 7: return PutawayDetailViewModel.clearSelection((PutawayDetailContract.State) prev);
            default: return PutawayDetailViewModel.showFinishDialog((PutawayDetailContract.State) prev);
        }
    }
}
