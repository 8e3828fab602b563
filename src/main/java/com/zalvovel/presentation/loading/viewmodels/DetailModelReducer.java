/*
 * Pairs a LoadingDetailViewModel with a loading detail state transform. When invoked with the
 * current state, it passes the view model and that state to refreshState for id 0, or to
 * resetState for any other id, and returns the state that method produces. Keeping the view model
 * here lets the transform reach it later, once the state arrives.
 */
package com.zalvovel.presentation.loading.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract;

public final class DetailModelReducer implements Function1 {
    public final int classId;
    public final LoadingDetailViewModel viewModel;

    public DetailModelReducer(LoadingDetailViewModel loadingDetailViewModel, int i) {
        this.classId = i;
        this.viewModel = loadingDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        LoadingDetailViewModel loadingDetailViewModel = this.viewModel;
        switch (i) {
            case 0:
                return LoadingDetailViewModel.refreshState(loadingDetailViewModel, (LoadingDetailContract.State) obj);
            default:
                return LoadingDetailViewModel.resetState(loadingDetailViewModel, (LoadingDetailContract.State) obj);
        }
    }
}
