/*
 * Captures an invoice detail event, and invoke later applies one of ten static helpers of the
 * detail view model to that event and the supplied state, chosen by id. The event is final, so
 * pairing a different event means creating a new instance.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;

public final class PODInvoiceDetailEventReducer implements kotlin.jvm.functions.Function1 {
    // Selects which state update is applied
    public final int id;
    public final PODInvoiceDetailContract.Event event;

    public PODInvoiceDetailEventReducer(PODInvoiceDetailContract.Event event, int i) {
        this.id = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids map to helpers in no particular order: id 4 calls v and id 7 calls e. When a case is
        // added, its number must match what the constructing code passes.
        switch (this.id) {
            case 0:
                return PODInvoiceDetailViewModel.h(this.event, (PODInvoiceDetailContract.State) obj);
            case 1:
                return PODInvoiceDetailViewModel.f(this.event, (PODInvoiceDetailContract.State) obj);
            case 2:
                return PODInvoiceDetailViewModel.o(this.event, (PODInvoiceDetailContract.State) obj);
            case 3:
                return PODInvoiceDetailViewModel.m(this.event, (PODInvoiceDetailContract.State) obj);
            case 4:
                return PODInvoiceDetailViewModel.v(this.event, (PODInvoiceDetailContract.State) obj);
            case 5:
                return PODInvoiceDetailViewModel.l(this.event, (PODInvoiceDetailContract.State) obj);
            case 6:
                return PODInvoiceDetailViewModel.g(this.event, (PODInvoiceDetailContract.State) obj);
            case 7:
                return PODInvoiceDetailViewModel.e(this.event, (PODInvoiceDetailContract.State) obj);
            case 8:
                return PODInvoiceDetailViewModel.i(this.event, (PODInvoiceDetailContract.State) obj);
            // Covers id 9 and every unmatched id.
            default:
                return PODInvoiceDetailViewModel.j(this.event, (PODInvoiceDetailContract.State) obj);
        }
    }
}
