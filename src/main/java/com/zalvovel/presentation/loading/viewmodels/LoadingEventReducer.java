/*
 * Applies one captured loading list event to the state supplied at invoke time. On
 * LoadingViewModel, id 0 routes it through applySearchEvent, id 1 through applyFilterEvent, and
 * any other value through applySelectEvent. The returned object is the resulting state. Unlike
 * DetailEventReducer, there is no input step.
 */
package com.zalvovel.presentation.loading.viewmodels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.loading.contracts.LoadingContract;

public final class LoadingEventReducer implements Function1 {
    public final int classId;
    public final LoadingContract.Event event;

    public LoadingEventReducer(LoadingContract.Event event, int i) {
        this.classId = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        LoadingContract.Event event = this.event;
        switch (i) {
            case 0:
                return LoadingViewModel.applySearchEvent(event, (LoadingContract.State) obj);
            case 1:
                return LoadingViewModel.applyFilterEvent(event, (LoadingContract.State) obj);
            default:
                return LoadingViewModel.applySelectEvent(event, (LoadingContract.State) obj);
        }
    }
}
