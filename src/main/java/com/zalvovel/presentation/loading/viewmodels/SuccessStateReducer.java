/*
 * Carries a BaseResult.Success into a state transform that is applied once the current state is
 * known. Ids 0 and 1 both use the completeChecking handler on loading detail state, 0 through
 * onSuccess and 1 through onCompleted, so one success result can feed two different updates. Any
 * other id passes it to the getLoadingList onSuccess on loading list state.
 */
package com.zalvovel.presentation.loading.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.loading.contracts.LoadingContract;
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract;

public final class SuccessStateReducer implements Function1 {
    public final int classId;
    public final BaseResult.Success success;

    public SuccessStateReducer(BaseResult.Success success, int i) {
        this.classId = i;
        this.success = success;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        BaseResult.Success success = this.success;
        switch (i) {
            case 0:
                return LoadingDetailViewModel$completeChecking$2$2.onSuccess(success, (LoadingDetailContract.State) obj);
            case 1:
                return LoadingDetailViewModel$completeChecking$2$2.onCompleted(success, (LoadingDetailContract.State) obj);
            default:
                return LoadingViewModel$getLoadingList$1$2.onSuccess(success, (LoadingContract.State) obj);
        }
    }
}
