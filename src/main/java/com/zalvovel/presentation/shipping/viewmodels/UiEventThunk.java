/*
 * Delays calling a view model's fromEvent helper with a captured UiEvent until invoke runs. kind
 * chooses the view model, and the event is cast to that screen's contract Event at call time.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.presentation.common.utils.UiEvent;
import com.zalvovel.presentation.shipping.contracts.ShippingContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailSerialContract;
import com.zalvovel.presentation.shipping.contracts.ShippingSerialContract;

import kotlin.jvm.functions.Function0;

/**
 * Defers a call that takes the captured event; {@code kind} selects the view model.
 */
public final class UiEventThunk implements Function0 {
    public final int kind;
    /**
     * Stored as the general UiEvent, so a mismatch with kind shows up only as a ClassCastException
     * inside invoke. Kind 0 needs a ShippingDetailSerialContract.Event, 1 a
     * ShippingSerialContract.Event, and any other value a ShippingContract.Event.
     */
    public final UiEvent event;

    public UiEventThunk(UiEvent event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ShippingDetailSerialViewModel.fromEvent((ShippingDetailSerialContract.Event) event);
            case 1:
                return ShippingSerialViewModel.fromEvent((ShippingSerialContract.Event) event);
            default:
                return ShippingViewModel.fromEvent((ShippingContract.Event) event);
        }
    }
}
