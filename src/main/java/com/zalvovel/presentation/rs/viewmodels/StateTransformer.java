/*
 * Applies a state update that needs no captured data: invoke receives only a state, and the id
 * alone picks the static helper that transforms it. Ids 0 to 6 target the invoice detail view
 * model and 7 to 10 the RS integration view model. Ids 11 and above target the waybill view model,
 * so the state passed in must match the range the id falls in. The only field is the final id, so
 * one instance per id can serve any number of calls.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;
import com.zalvovel.presentation.rs.contracts.WaybillContract;

public final class StateTransformer implements kotlin.jvm.functions.Function1 {
    // Selects which state update is applied
    public final int id;

    public StateTransformer(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: id 8 casts to RSIntegrationContract.State and calls i, while id 12 casts to
        // WaybillContract.State and calls g; passing the other screen's state to either throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                return PODInvoiceDetailViewModel.d((PODInvoiceDetailContract.State) obj);
            case 1:
                return PODInvoiceDetailViewModel.w((PODInvoiceDetailContract.State) obj);
            case 2:
                return PODInvoiceDetailViewModel.x((PODInvoiceDetailContract.State) obj);
            case 3:
                return PODInvoiceDetailViewModel.u((PODInvoiceDetailContract.State) obj);
            case 4:
                return PODInvoiceDetailViewModel.p((PODInvoiceDetailContract.State) obj);
            case 5:
                return PODInvoiceDetailViewModel.n((PODInvoiceDetailContract.State) obj);
            case 6:
                return PODInvoiceDetailViewModel.c((PODInvoiceDetailContract.State) obj);
            case 7:
                return RSIntegrationViewModel.g((RSIntegrationContract.State) obj);
            case 8:
                return RSIntegrationViewModel.i((RSIntegrationContract.State) obj);
            case 9:
                return RSIntegrationViewModel.k((RSIntegrationContract.State) obj);
            case 10:
                return RSIntegrationViewModel.d((RSIntegrationContract.State) obj);
            case 11:
                return WaybillViewModel.j((WaybillContract.State) obj);
            case 12:
                return WaybillViewModel.g((WaybillContract.State) obj);
            // Ids 13 and above, and negative ids, call m on the waybill state.
            default:
                return WaybillViewModel.m((WaybillContract.State) obj);
        }
    }
}
