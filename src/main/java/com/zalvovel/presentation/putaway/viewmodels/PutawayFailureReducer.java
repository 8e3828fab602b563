/*
 * Binds a BaseResult.Error and a kind into a state-update function that returns the state one of
 * two withFailure handlers builds from the current PutawayDetailContract.State.
 */
package com.zalvovel.presentation.putaway.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;

/**
 * يحدّث الحالة من نتيجة فاشلة حسب kind.
 */
public final class PutawayFailureReducer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final BaseResult.Error error;

    public PutawayFailureReducer(BaseResult.Error error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke(Object state) {
        // Kind 0 picks the finishPutaway handler; any other kind falls to the getPutaways one.
        switch (kind) {
            case 0: return PutawayDetailViewModel$finishPutaway$4$2.withFailure(error, (PutawayDetailContract.State) state);
            default: return PutawayDetailViewModel$getPutaways$1$2.withFailure(error, (PutawayDetailContract.State) state);
        }
    }
}
