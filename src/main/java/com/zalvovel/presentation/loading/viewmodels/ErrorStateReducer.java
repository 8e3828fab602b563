/*
 * Carries a BaseResult.Error into a state transform, so a failed result can be folded into screen
 * state once the current state is known. Id 0 uses the completeChecking error handler and id 1 the
 * getDetails handler, both on loading detail state. Any other id uses the getLoadingList handler
 * on loading list state.
 */
package com.zalvovel.presentation.loading.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.loading.contracts.LoadingContract;
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract;

public final class ErrorStateReducer implements Function1 {
    public final int classId;
    public final BaseResult.Error error;

    public ErrorStateReducer(BaseResult.Error error, int i) {
        this.classId = i;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        BaseResult.Error error = this.error;
        // The argument's type must match the id: ids 0 and 1 need a LoadingDetailContract.State
        // and the rest need a LoadingContract.State, or the cast throws.
        switch (i) {
            case 0:
                return LoadingDetailViewModel$completeChecking$2$2.onError(error, (LoadingDetailContract.State) obj);
            case 1:
                return LoadingDetailViewModel$getDetails$2$2.onError(error, (LoadingDetailContract.State) obj);
            default:
                return LoadingViewModel$getLoadingList$1$2.onError(error, (LoadingContract.State) obj);
        }
    }
}
