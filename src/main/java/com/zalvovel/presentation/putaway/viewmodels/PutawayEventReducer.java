/*
 * Binds one Event and a kind into a state-update function. invoke passes the event and the current
 * PutawayDetailContract.State to one of six PutawayDetailViewModel reducers and returns that
 * reducer's result.
 */
package com.zalvovel.presentation.putaway.viewmodels;

import com.zalvovel.presentation.putaway.contracts.PutawayDetailContract;

/**
 * يحدّث الحالة بحسب الـ Event المحفوظ والدالة المقابلة لـ kind.
 */
public final class PutawayEventReducer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PutawayDetailContract.Event event;

    public PutawayEventReducer(PutawayDetailContract.Event event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke(Object state) {
        // The event is not inspected here, and kind alone picks the reducer, so matching an event
        // to its kind is the caller's duty. Kinds 5 and above, and all negatives, reach
        // reduceDelete.
        switch (kind) {
            case 0: return PutawayDetailViewModel.reduceBarcode(event, (PutawayDetailContract.State) state);
            case 1: return PutawayDetailViewModel.reduceLocation(event, (PutawayDetailContract.State) state);
            case 2: return PutawayDetailViewModel.reduceQuantity(event, (PutawayDetailContract.State) state);
            case 3: return PutawayDetailViewModel.reduceSearch(event, (PutawayDetailContract.State) state);
            case 4: return PutawayDetailViewModel.reduceSelection(event, (PutawayDetailContract.State) state);
            default: return PutawayDetailViewModel.reduceDelete(event, (PutawayDetailContract.State) state);
        }
    }
}
