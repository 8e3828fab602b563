/*
 * Pairs a captured event with a ShippingDetailSerialScanContract.State argument and forwards both
 * to eventReducer0 when id is 0, otherwise to eventReducer1. The argument must be of that State
 * type, or the cast throws ClassCastException before either reducer runs.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialScanContract;

import kotlin.jvm.functions.Function1;

public final class EventStateFunction1 implements Function1 {
    public final int id;
    /**
     * The same event is passed on every call, whichever reducer id selects.
     */
    public final ShippingDetailSerialScanContract.Event event;

    public EventStateFunction1(ShippingDetailSerialScanContract.Event event, int i) {
        this.id = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return ShippingDetailSerialScanViewModel.eventReducer0(this.event, (ShippingDetailSerialScanContract.State) obj);
            default:
                return ShippingDetailSerialScanViewModel.eventReducer1(this.event, (ShippingDetailSerialScanContract.State) obj);
        }
    }
}
