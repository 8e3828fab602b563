/*
 * Binds a BaseResult.Success and a kind into a state-update function that returns the state one of
 * three success handlers builds from the current PutawayDetailContract.State.
 */
package com.zalvovel.presentation.putaway.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;

/**
 * يحدّث الحالة من نتيجة ناجحة حسب kind.
 */
public final class PutawaySuccessReducer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final BaseResult.Success success;

    public PutawaySuccessReducer(BaseResult.Success success, int kind) {
        this.kind = kind;
        this.success = success;
    }

    @Override
    public final Object invoke(Object state) {
        // Kinds 0 and 1 pass the same success to finishPutaway's withFinished and withMessage; any
        // other kind passes it to getPutaways' withData.
        switch (kind) {
            case 0: return PutawayDetailViewModel$finishPutaway$4$2.withFinished(success, (PutawayDetailContract.State) state);
            case 1: return PutawayDetailViewModel$finishPutaway$4$2.withMessage(success, (PutawayDetailContract.State) state);
            default: return PutawayDetailViewModel$getPutaways$1$2.withData(success, (PutawayDetailContract.State) state);
        }
    }
}
