/*
 * Captures a shipping detail event and applies it later to a ShippingDetailContract.State through
 * one of five reduceEvent helpers on ShippingDetailViewModel, picked by kind.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;

import kotlin.jvm.functions.Function1;

/**
 * Applies the captured event to a shipping detail state; {@code kind} selects the reducer.
 */
public final class ShippingDetailEventReducer implements Function1 {
    /**
     * Values 0 to 3 pick reduceEvent0 to reduceEvent3; any other value picks reduceEvent4.
     */
    public final int kind;
    public final ShippingDetailContract.Event event;

    public ShippingDetailEventReducer(ShippingDetailContract.Event event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch passes the same event and state, so kinds differ only in which helper runs.
        // A state of another screen's type throws ClassCastException here.
        switch (kind) {
            case 0:
                return ShippingDetailViewModel.reduceEvent0(event, (ShippingDetailContract.State) obj);
            case 1:
                return ShippingDetailViewModel.reduceEvent1(event, (ShippingDetailContract.State) obj);
            case 2:
                return ShippingDetailViewModel.reduceEvent2(event, (ShippingDetailContract.State) obj);
            case 3:
                return ShippingDetailViewModel.reduceEvent3(event, (ShippingDetailContract.State) obj);
            default:
                return ShippingDetailViewModel.reduceEvent4(event, (ShippingDetailContract.State) obj);
        }
    }
}
