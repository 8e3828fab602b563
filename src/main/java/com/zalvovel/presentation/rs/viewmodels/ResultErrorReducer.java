/*
 * Applies a captured BaseResult.Error to a screen State, as ErrorStateReducer does for a
 * Throwable. invoke casts its argument to the State of the contract that the id belongs to. It
 * then passes both values to an emit$lambda$0 helper nested under one of these view model paths:
 * editClaim, getClaim, getReasonList, uploadFile, getArchiveList, getList, saveClaim,
 * getDriverInfo, getPODInvoice, updateDriver, getWaybills or integrateWithRS.
 * StateReducerDispatcher reaches emit$lambda$1 helpers on the same paths, but under a different
 * numbering.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;
import com.zalvovel.presentation.rs.contracts.WaybillContract;

public final class ResultErrorReducer implements kotlin.jvm.functions.Function1 {
    public final int classId;
    /**
     * Forwarded unchanged with every call; nothing here inspects or clears it.
     */
    public final BaseResult.Error error;

    public ResultErrorReducer(BaseResult.Error error, int i) {
        this.classId = i;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        // This table shares its ids with ErrorStateReducer; id 7, for example, goes to the detail
        // view model's getReasonList in both classes. Adding a case to one table and not the other
        // puts the two out of step.
        switch (this.classId) {
            case 0:
                return PODInvoiceClaimDetailViewModel$editClaim$1$2.emit$lambda$0(this.error, (PODInvoiceClaimDetailContract.State) obj);
            case 1:
                return PODInvoiceClaimDetailViewModel$getClaim$2$2.emit$lambda$0(this.error, (PODInvoiceClaimDetailContract.State) obj);
            case 2:
                return PODInvoiceClaimDetailViewModel$getReasonList$1$2.emit$lambda$0(this.error, (PODInvoiceClaimDetailContract.State) obj);
            case 3:
                return PODInvoiceClaimDetailViewModel$uploadFile$1$1$2.emit$lambda$0(this.error, (PODInvoiceClaimDetailContract.State) obj);
            case 4:
                return PODInvoiceCustomerViewModel$getArchiveList$4$2.emit$lambda$0(this.error, (PODInvoiceCustomerContract.State) obj);
            case 5:
                return PODInvoiceCustomerViewModel$getList$4$2.emit$lambda$0(this.error, (PODInvoiceCustomerContract.State) obj);
            case 6:
                return PODInvoiceDetailViewModel$getList$4$2.emit$lambda$0(this.error, (PODInvoiceDetailContract.State) obj);
            case 7:
                return PODInvoiceDetailViewModel$getReasonList$1$2.emit$lambda$0(this.error, (PODInvoiceDetailContract.State) obj);
            case 8:
                return PODInvoiceDetailViewModel$saveClaim$1$2.emit$lambda$0(this.error, (PODInvoiceDetailContract.State) obj);
            case 9:
                return PODInvoiceDetailViewModel$uploadFile$1$1$2.emit$lambda$0(this.error, (PODInvoiceDetailContract.State) obj);
            case 10:
                return RSIntegrationViewModel$getDriverInfo$1$2.emit$lambda$0(this.error, (RSIntegrationContract.State) obj);
            case 11:
                return RSIntegrationViewModel$getPODInvoice$1$2.emit$lambda$0(this.error, (RSIntegrationContract.State) obj);
            case 12:
                return RSIntegrationViewModel$updateDriver$2$2.emit$lambda$0(this.error, (RSIntegrationContract.State) obj);
            case 13:
                return WaybillViewModel$getWaybills$3$2.emit$lambda$0(this.error, (WaybillContract.State) obj);
            // Any id outside 0 to 13 reaches integrateWithRS, with the argument cast to
            // WaybillContract.State.
            default:
                return WaybillViewModel$integrateWithRS$2$2.emit$lambda$0(this.error, (WaybillContract.State) obj);
        }
    }
}
