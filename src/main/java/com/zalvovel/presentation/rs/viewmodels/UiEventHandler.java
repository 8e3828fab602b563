/*
 * Defers handling of a UI event as a no-argument Kotlin function. invoke takes no input and hands
 * the stored event, cast to the customer or the invoice detail event type, to that view model's
 * static helper.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.common.utils.UiEvent;
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;

public final class UiEventHandler implements kotlin.jvm.functions.Function0 {
    // Selects which view model handles the event
    public final int id;
    /**
     * Stored as the general UiEvent type and cast only in invoke, so a mismatched event and id
     * fails there with ClassCastException.
     */
    public final UiEvent event;

    public UiEventHandler(UiEvent uiEvent, int i) {
        this.id = i;
        this.event = uiEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return PODInvoiceCustomerViewModel.o((PODInvoiceCustomerContract.Event) this.event);
            // Every id other than 0 is treated as an invoice detail event.
            default:
                return PODInvoiceDetailViewModel.y((PODInvoiceDetailContract.Event) this.event);
        }
    }
}
