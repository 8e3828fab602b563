/*
 * Holds a Throwable and, when given the current state, returns the state produced by the matching
 * setError. Id 0 uses completeChecking and id 1 uses getDetails, both on loading detail state; any
 * other id uses getLoadingList on loading list state. The state argument must match that branch's
 * type or the cast throws ClassCastException.
 */
package com.zalvovel.presentation.loading.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.loading.contracts.LoadingContract;
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract;

public final class ThrowableStateReducer implements Function1 {
    public final int classId;
    public final Throwable throwable;

    public ThrowableStateReducer(Throwable th, int i) {
        this.classId = i;
        this.throwable = th;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        Throwable th = this.throwable;
        switch (i) {
            case 0:
                return LoadingDetailViewModel$completeChecking$2$1.setError(th, (LoadingDetailContract.State) obj);
            case 1:
                return LoadingDetailViewModel$getDetails$2$1.setError(th, (LoadingDetailContract.State) obj);
            default:
                return LoadingViewModel$getLoadingList$1$1.setError(th, (LoadingContract.State) obj);
        }
    }
}
