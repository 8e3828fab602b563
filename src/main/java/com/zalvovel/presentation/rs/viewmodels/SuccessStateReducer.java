/*
 * Carries a successful data-layer result into a state update on one of five screens: claim detail,
 * customer, invoice detail, RS integration or waybill. When invoked, the state is cast to the type
 * the id selects and passed, with the stored success value, to a static helper. Each helper's
 * class is named for its view model and an operation, such as editClaim, getList or uploadFile.
 * Some operations have two helpers over the same success value, reached through separate ids.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;
import com.zalvovel.presentation.rs.contracts.WaybillContract;

public final class SuccessStateReducer implements kotlin.jvm.functions.Function1 {
    // Selects which state update is applied
    public final int id;
    /**
     * Kept for the object's lifetime and only read inside the helpers, so nothing about its
     * payload is checked at construction.
     */
    public final BaseResult.Success success;

    public SuccessStateReducer(BaseResult.Success success, int i) {
        this.id = i;
        this.success = success;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0–4 serve claim detail, 5–6 customer, 7–11 invoice detail, 12–13 RS integration and
        // 14 upward waybill. For example, id 10 calls helper b of the saveClaim class and id 9
        // calls helper a of the same class, both with the same success value.
        switch (this.id) {
            case 0:
                return PODInvoiceClaimDetailViewModel$editClaim$1$2.a(this.success, (PODInvoiceClaimDetailContract.State) obj);
            case 1:
                return PODInvoiceClaimDetailViewModel$editClaim$1$2.b(this.success, (PODInvoiceClaimDetailContract.State) obj);
            case 2:
                return PODInvoiceClaimDetailViewModel$getClaim$2$2.b(this.success, (PODInvoiceClaimDetailContract.State) obj);
            case 3:
                return PODInvoiceClaimDetailViewModel$getReasonList$1$2.b(this.success, (PODInvoiceClaimDetailContract.State) obj);
            case 4:
                return PODInvoiceClaimDetailViewModel$uploadFile$1$1$2.e(this.success, (PODInvoiceClaimDetailContract.State) obj);
            case 5:
                return PODInvoiceCustomerViewModel$getArchiveList$4$2.a(this.success, (PODInvoiceCustomerContract.State) obj);
            case 6:
                return PODInvoiceCustomerViewModel$getList$4$2.a(this.success, (PODInvoiceCustomerContract.State) obj);
            case 7:
                return PODInvoiceDetailViewModel$getList$4$2.b(this.success, (PODInvoiceDetailContract.State) obj);
            case 8:
                return PODInvoiceDetailViewModel$getReasonList$1$2.a(this.success, (PODInvoiceDetailContract.State) obj);
            case 9:
                return PODInvoiceDetailViewModel$saveClaim$1$2.a(this.success, (PODInvoiceDetailContract.State) obj);
            case 10:
                return PODInvoiceDetailViewModel$saveClaim$1$2.b(this.success, (PODInvoiceDetailContract.State) obj);
            case 11:
                return PODInvoiceDetailViewModel$uploadFile$1$1$2.a(this.success, (PODInvoiceDetailContract.State) obj);
            case 12:
                return RSIntegrationViewModel$getPODInvoice$1$2.e(this.success, (RSIntegrationContract.State) obj);
            case 13:
                return RSIntegrationViewModel$updateDriver$2$2.b(this.success, (RSIntegrationContract.State) obj);
            case 14:
                return WaybillViewModel$getWaybills$3$2.e(this.success, (WaybillContract.State) obj);
            case 15:
                return WaybillViewModel$integrateWithRS$2$2.e(this.success, (WaybillContract.State) obj);
            // Id 16 and any unmatched id, including negative ones, use helper b of the
            // integrateWithRS class.
            default:
                return WaybillViewModel$integrateWithRS$2$2.b(this.success, (WaybillContract.State) obj);
        }
    }
}
