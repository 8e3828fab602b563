/*
 * Applies one captured loading detail event to a state supplied at invoke time, which makes a
 * reusable state transform. The id picks the step: 0 is search, 1 is filter, 2 is select, and any
 * other value is input. Each branch returns whatever the matching LoadingDetailViewModel method
 * produces for that event and state.
 */
package com.zalvovel.presentation.loading.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.loading.contracts.LoadingDetailContract;

public final class DetailEventReducer implements Function1 {
    public final int classId;
    public final LoadingDetailContract.Event event;

    public DetailEventReducer(LoadingDetailContract.Event event, int i) {
        this.classId = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        LoadingDetailContract.Event event = this.event;
        switch (i) {
            case 0:
                return LoadingDetailViewModel.applySearchEvent(event, (LoadingDetailContract.State) obj);
            case 1:
                return LoadingDetailViewModel.applyFilterEvent(event, (LoadingDetailContract.State) obj);
            case 2:
                return LoadingDetailViewModel.applySelectEvent(event, (LoadingDetailContract.State) obj);
            default:
                return LoadingDetailViewModel.applyInputEvent(event, (LoadingDetailContract.State) obj);
        }
    }
}
