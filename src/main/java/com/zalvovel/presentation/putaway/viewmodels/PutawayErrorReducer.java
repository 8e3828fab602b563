/*
 * Binds a Throwable and a kind into a state-update function: invoke takes the current
 * PutawayDetailContract.State and returns the state produced by one of two withError handlers.
 */
package com.zalvovel.presentation.putaway.viewmodels;

import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;

/**
 * يضع الخطأ المحفوظ في الحالة حسب kind.
 */
public final class PutawayErrorReducer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Throwable error;

    public PutawayErrorReducer(Throwable error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke(Object state) {
        // Kind 0 uses the finishPutaway handler; every other kind, including negatives, uses the
        // getPutaways one.
        switch (kind) {
            case 0: return PutawayDetailViewModel$finishPutaway$4$1.withError(error, (PutawayDetailContract.State) state);
            default: return PutawayDetailViewModel$getPutaways$1$1.withError(error, (PutawayDetailContract.State) state);
        }
    }
}
