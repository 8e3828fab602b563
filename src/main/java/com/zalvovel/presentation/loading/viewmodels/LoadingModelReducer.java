/*
 * Holds a LoadingViewModel so that a later state update can call back into it. Invoke hands the
 * view model and the incoming loading list state to refreshState for id 0, or to resetState for
 * every other id, and returns that method's result unchanged.
 */
package com.zalvovel.presentation.loading.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.loading.contracts.LoadingContract;

public final class LoadingModelReducer implements Function1 {
    public final int classId;
    public final LoadingViewModel viewModel;

    public LoadingModelReducer(LoadingViewModel loadingViewModel, int i) {
        this.classId = i;
        this.viewModel = loadingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        LoadingViewModel loadingViewModel = this.viewModel;
        switch (i) {
            case 0:
                return LoadingViewModel.refreshState(loadingViewModel, (LoadingContract.State) obj);
            default:
                return LoadingViewModel.resetState(loadingViewModel, (LoadingContract.State) obj);
        }
    }
}
