/*
 * Holds one value fixed at construction and, when invoked with a state, casts both to the types
 * the id selects before passing them to a static helper, whose result invoke returns. Id 0 expects
 * a driver model with the RS integration state. The other ids expect the owning view model of the
 * claim detail, customer, invoice detail or waybill screen.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.data.shipping.models.DriverModel;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;
import com.zalvovel.presentation.rs.contracts.WaybillContract;

public final class ObjectStateReducer implements kotlin.jvm.functions.Function1 {
    // Selects which state update is applied and how the captured value is cast
    public final int id;
    /**
     * Typed as Object because its real type depends on id; pairing an id with the wrong value only
     * throws ClassCastException when invoke runs, not at construction.
     */
    public final Object captured;

    public ObjectStateReducer(int i, Object obj) {
        this.id = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return RSIntegrationViewModel$getDriverInfo$1$2.a((DriverModel) this.captured, (RSIntegrationContract.State) obj);
            case 1:
                return PODInvoiceClaimDetailViewModel.b((PODInvoiceClaimDetailViewModel) this.captured, (PODInvoiceClaimDetailContract.State) obj);
            case 2:
                return PODInvoiceCustomerViewModel.p((PODInvoiceCustomerViewModel) this.captured, (PODInvoiceCustomerContract.State) obj);
            case 3:
                return PODInvoiceDetailViewModel.q((PODInvoiceDetailViewModel) this.captured, (PODInvoiceDetailContract.State) obj);
            // Reached by id 4 and by every unmatched id, so those ids need a waybill view model
            // here.
            default:
                return WaybillViewModel.h((WaybillViewModel) this.captured, (WaybillContract.State) obj);
        }
    }
}
