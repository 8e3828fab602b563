/*
 * Binds one customer-screen event so that a chosen state update can run later, when invoke is
 * given a customer-screen state. The id picks one of four static helpers on the customer view
 * model, and each helper receives the same event with the cast state.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract;

public final class PODInvoiceCustomerEventReducer implements kotlin.jvm.functions.Function1 {
    // Selects which state update is applied
    public final int id;
    public final PODInvoiceCustomerContract.Event event;

    public PODInvoiceCustomerEventReducer(PODInvoiceCustomerContract.Event event, int i) {
        this.id = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return PODInvoiceCustomerViewModel.f(this.event, (PODInvoiceCustomerContract.State) obj);
            case 1:
                return PODInvoiceCustomerViewModel.g(this.event, (PODInvoiceCustomerContract.State) obj);
            case 2:
                return PODInvoiceCustomerViewModel.h(this.event, (PODInvoiceCustomerContract.State) obj);
            // Id 3 and all other unmatched ids, negative ones included, land here, so only 0, 1
            // and 2 need exact values.
            default:
                return PODInvoiceCustomerViewModel.c(this.event, (PODInvoiceCustomerContract.State) obj);
        }
    }
}
