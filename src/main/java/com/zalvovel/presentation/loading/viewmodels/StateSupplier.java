/*
 * Produces a value on demand with no input. Id 0 yields the empty result from the getDetails
 * handler, id 1 the initial loading detail state, and any other id the initial loading list state.
 */
package com.zalvovel.presentation.loading.viewmodels;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final int classId;

    public StateSupplier(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return LoadingDetailViewModel$getDetails$2$2.emptyResult();
            case 1:
                return LoadingDetailViewModel.initialState();
            default:
                return LoadingViewModel.initialState();
        }
    }
}
