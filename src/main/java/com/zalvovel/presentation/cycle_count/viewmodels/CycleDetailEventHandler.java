/*
 * Binds one CycleDetailContract.Event to one of fourteen static reducers in CycleDetailViewModel,
 * giving a state-to-state function the view model can apply to its current detail state. The event
 * is captured once at construction and reused on every invoke. Kind chooses among the add, detail
 * loading, finish, status list, quantity update, scan, product, delete, refresh, search, filter,
 * close and status reducers, plus a default reducer.
 */
package com.zalvovel.presentation.cycle_count.viewmodels;

import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;

import kotlin.jvm.functions.Function1;

public final class CycleDetailEventHandler implements Function1 {
    // Selects which state reducer this instance applies.
    public final int kind;

    public final CycleDetailContract.Event event;

    /**
     * The event is stored as given, with no check that it suits kind, and each reducer receives
     * exactly this instance.
     */
    public CycleDetailEventHandler(CycleDetailContract.Event event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 12 each pick a named reducer. Anything else, including negative values, goes
        // to applyDefaultEvent instead of failing.
        switch (this.kind) {
            case 0:
                // The state is cast before every call, so passing a cycle count state to any
                // branch throws ClassCastException.
                return CycleDetailViewModel.applyAddEvent(this.event, (CycleDetailContract.State) obj);
            case 1:
                return CycleDetailViewModel.applyGetDetailsEvent(this.event, (CycleDetailContract.State) obj);
            case 2:
                return CycleDetailViewModel.applyFinishEvent(this.event, (CycleDetailContract.State) obj);
            case 3:
                return CycleDetailViewModel.applyStatusListEvent(this.event, (CycleDetailContract.State) obj);
            case 4:
                return CycleDetailViewModel.applyUpdateEvent(this.event, (CycleDetailContract.State) obj);
            case 5:
                return CycleDetailViewModel.applyScanEvent(this.event, (CycleDetailContract.State) obj);
            case 6:
                return CycleDetailViewModel.applyProductEvent(this.event, (CycleDetailContract.State) obj);
            case 7:
                return CycleDetailViewModel.applyDeleteEvent(this.event, (CycleDetailContract.State) obj);
            case 8:
                return CycleDetailViewModel.applyRefreshEvent(this.event, (CycleDetailContract.State) obj);
            case 9:
                return CycleDetailViewModel.applySearchEvent(this.event, (CycleDetailContract.State) obj);
            case 10:
                return CycleDetailViewModel.applyFilterEvent(this.event, (CycleDetailContract.State) obj);
            case 11:
                return CycleDetailViewModel.applyCloseEvent(this.event, (CycleDetailContract.State) obj);
            case 12:
                return CycleDetailViewModel.applyStatusEvent(this.event, (CycleDetailContract.State) obj);
            default:
                return CycleDetailViewModel.applyDefaultEvent(this.event, (CycleDetailContract.State) obj);
        }
    }
}
