/*
 * Provides state transforms that need no captured data: the id alone picks which static method
 * receives the current state and returns the next one. Ids 0 to 2 give the loading-phase handlers
 * for completeChecking, getDetails and getLoadingList. Ids 3 to 6 show or hide the sort and
 * confirm dialogs on loading detail state, and ids 7 and 8 show or hide the sort dialog on loading
 * list state.
 */
package com.zalvovel.presentation.loading.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.loading.contracts.LoadingContract;
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract;

public final class StateFunctionDispatcher implements Function1 {
    public final int classId;

    public StateFunctionDispatcher(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        switch (i) {
            case 0:
                return LoadingDetailViewModel$completeChecking$2$2.onLoading((LoadingDetailContract.State) obj);
            case 1:
                return LoadingDetailViewModel$getDetails$2$2.onLoading((LoadingDetailContract.State) obj);
            case 2:
                return LoadingViewModel$getLoadingList$1$2.onLoading((LoadingContract.State) obj);
            case 3:
                return LoadingDetailViewModel.showSortDialog((LoadingDetailContract.State) obj);
            case 4:
                return LoadingDetailViewModel.hideSortDialog((LoadingDetailContract.State) obj);
            case 5:
                return LoadingDetailViewModel.showConfirmDialog((LoadingDetailContract.State) obj);
            case 6:
                return LoadingDetailViewModel.hideConfirmDialog((LoadingDetailContract.State) obj);
            case 7:
                return LoadingViewModel.showSortDialog((LoadingContract.State) obj);
            case 8:
                return LoadingViewModel.hideSortDialog((LoadingContract.State) obj);
            // Any other id, such as 9, clears the search on loading list state. Ids 0, 1 and 3 to
            // 6 expect a LoadingDetailContract.State; all the rest expect a LoadingContract.State.
            default:
                return LoadingViewModel.clearSearch((LoadingContract.State) obj);
        }
    }
}
