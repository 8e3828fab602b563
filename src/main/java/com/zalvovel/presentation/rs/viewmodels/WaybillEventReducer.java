/*
 * Pairs a waybill event with a later waybill state update: invoke casts its argument to the
 * waybill state and passes it with the event to one of four static helpers, selected by id.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.rs.contracts.WaybillContract;

public final class WaybillEventReducer implements kotlin.jvm.functions.Function1 {
    // Selects which state update is applied
    public final int id;
    public final WaybillContract.Event event;

    public WaybillEventReducer(WaybillContract.Event event, int i) {
        this.id = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return WaybillViewModel.e(this.event, (WaybillContract.State) obj);
            case 1:
                return WaybillViewModel.k(this.event, (WaybillContract.State) obj);
            case 2:
                return WaybillViewModel.b(this.event, (WaybillContract.State) obj);
            // Covers id 3 and every other unmatched value, negative ones included.
            default:
                return WaybillViewModel.f(this.event, (WaybillContract.State) obj);
        }
    }
}
