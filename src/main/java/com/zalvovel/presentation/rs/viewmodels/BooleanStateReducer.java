/*
 * Turns a single boolean into a Kotlin one-argument function over screen state: invoke casts its
 * argument to the state type that the id selects, passes the flag and that state to one of four
 * view models' static helpers, and returns the helper's result.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;
import com.zalvovel.presentation.rs.contracts.WaybillContract;

public final class BooleanStateReducer implements kotlin.jvm.functions.Function1 {
    // Selects which state update is applied
    public final int id;
    public final boolean flag;

    public BooleanStateReducer(int i, boolean z) {
        this.id = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0, 1 and 2 select the customer, invoice detail and RS integration screens, and every
        // other id, including negative ones, selects the waybill screen; a state of the wrong type
        // for the id throws ClassCastException.
        switch (this.id) {
            case 0:
                return PODInvoiceCustomerViewModel$2$1.a(this.flag, (PODInvoiceCustomerContract.State) obj);
            case 1:
                return PODInvoiceDetailViewModel$2$1.a(this.flag, (PODInvoiceDetailContract.State) obj);
            case 2:
                return RSIntegrationViewModel$3$1.a(this.flag, (RSIntegrationContract.State) obj);
            default:
                return WaybillViewModel$3$1.a(this.flag, (WaybillContract.State) obj);
        }
    }
}
