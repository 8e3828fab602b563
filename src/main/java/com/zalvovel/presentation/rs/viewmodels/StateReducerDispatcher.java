/*
 * Maps one screen State to a result through helpers that need no captured value. classId alone
 * picks one of thirty static helpers on the claim-detail, customer, detail, RS integration and
 * waybill view models, and the argument is first cast to the matching contract's State. The
 * instance holds only its id, so it can serve any number of calls. Cases 0 to 13 reach
 * emit$lambda$1 or emit$lambda$2 helpers nested under the view models' request paths. Cases 14
 * onward reach helpers named after viewModelFactory, getClaimSuccess, getClaim, getList,
 * getListArchive and uploadFile on the view model classes themselves.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;
import com.zalvovel.presentation.rs.contracts.WaybillContract;

public final class StateReducerDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * The only field. It is fixed at construction and decides both the helper and the State cast.
     */
    public final int classId;

    public StateReducerDispatcher(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The numbering differs from ResultErrorReducer even for the same paths, because
        // getReasonList has no case here. The claim-detail uploadFile is 2 here but 3 there, and
        // the detail saveClaim is 6 here but 8 there.
        switch (this.classId) {
            case 0:
                return PODInvoiceClaimDetailViewModel$editClaim$1$2.emit$lambda$1((PODInvoiceClaimDetailContract.State) obj);
            case 1:
                return PODInvoiceClaimDetailViewModel$getClaim$2$2.emit$lambda$1((PODInvoiceClaimDetailContract.State) obj);
            case 2:
                return PODInvoiceClaimDetailViewModel$uploadFile$1$1$2.emit$lambda$1((PODInvoiceClaimDetailContract.State) obj);
            case 3:
                return PODInvoiceCustomerViewModel$getArchiveList$4$2.emit$lambda$1((PODInvoiceCustomerContract.State) obj);
            case 4:
                return PODInvoiceCustomerViewModel$getList$4$2.emit$lambda$1((PODInvoiceCustomerContract.State) obj);
            case 5:
                return PODInvoiceDetailViewModel$getList$4$2.emit$lambda$1((PODInvoiceDetailContract.State) obj);
            case 6:
                return PODInvoiceDetailViewModel$saveClaim$1$2.emit$lambda$1((PODInvoiceDetailContract.State) obj);
            case 7:
                return PODInvoiceDetailViewModel$uploadFile$1$1$2.emit$lambda$1((PODInvoiceDetailContract.State) obj);
            case 8:
                return RSIntegrationViewModel$getDriverInfo$1$2.emit$lambda$1((RSIntegrationContract.State) obj);
            case 9:
                return RSIntegrationViewModel$getPODInvoice$1$2.emit$lambda$1((RSIntegrationContract.State) obj);
            case 10:
                // updateDriver has two helpers, at 10 and 11, and both take an
                // RSIntegrationContract.State.
                return RSIntegrationViewModel$updateDriver$2$2.emit$lambda$1((RSIntegrationContract.State) obj);
            case 11:
                return RSIntegrationViewModel$updateDriver$2$2.emit$lambda$2((RSIntegrationContract.State) obj);
            case 12:
                return WaybillViewModel$getWaybills$3$2.emit$lambda$1((WaybillContract.State) obj);
            case 13:
                return WaybillViewModel$integrateWithRS$2$2.emit$lambda$1((WaybillContract.State) obj);
            case 14:
                // Ids 14 and 15 reach two helpers nested under the claim-detail viewModelFactory
                // getter. They still take a claim-detail State, so a customer State here throws
                // ClassCastException.
                return PODInvoiceClaimDetailViewModel._get_viewModelFactory_$lambda$5$lambda$4$lambda$1((PODInvoiceClaimDetailContract.State) obj);
            case 15:
                return PODInvoiceClaimDetailViewModel._get_viewModelFactory_$lambda$5$lambda$4$lambda$3((PODInvoiceClaimDetailContract.State) obj);
            case 16:
                // Ids 16 to 18 reach sibling getClaimSuccess helpers whose suffixes fall ($9, $8,
                // $7) as the id rises; the id, not the suffix order, decides which one runs.
                return PODInvoiceClaimDetailViewModel.getClaimSuccess$lambda$10$lambda$9((PODInvoiceClaimDetailContract.State) obj);
            case 17:
                return PODInvoiceClaimDetailViewModel.getClaimSuccess$lambda$10$lambda$8((PODInvoiceClaimDetailContract.State) obj);
            case 18:
                return PODInvoiceClaimDetailViewModel.getClaimSuccess$lambda$10$lambda$7((PODInvoiceClaimDetailContract.State) obj);
            case 19:
                return PODInvoiceClaimDetailViewModel.getClaim$lambda$13$lambda$12$lambda$11$lambda$9((PODInvoiceClaimDetailContract.State) obj);
            case 20:
                return PODInvoiceClaimDetailViewModel.getClaim$lambda$13$lambda$12$lambda$11$lambda$10((PODInvoiceClaimDetailContract.State) obj);
            case 21:
                return PODInvoiceClaimDetailViewModel.getClaim$lambda$13$lambda$12$lambda$11$lambda$7((PODInvoiceClaimDetailContract.State) obj);
            case 22:
                // Ids 22 to 27 expect a PODInvoiceCustomerContract.State. Ids 23 and 24 reach
                // getList helpers, and 25 to 27 reach getListArchive helpers.
                return PODInvoiceCustomerViewModel._get_viewModelFactory_$lambda$2$lambda$1$lambda$0((PODInvoiceCustomerContract.State) obj);
            case 23:
                return PODInvoiceCustomerViewModel.getList$lambda$3$lambda$2$lambda$1((PODInvoiceCustomerContract.State) obj);
            case 24:
                return PODInvoiceCustomerViewModel.getList$lambda$3$lambda$2$lambda$0((PODInvoiceCustomerContract.State) obj);
            case 25:
                return PODInvoiceCustomerViewModel.getListArchive$lambda$3$lambda$2$lambda$1((PODInvoiceCustomerContract.State) obj);
            case 26:
                return PODInvoiceCustomerViewModel.getListArchive$lambda$3$lambda$2$lambda$0((PODInvoiceCustomerContract.State) obj);
            case 27:
                return PODInvoiceCustomerViewModel.getListArchive$lambda$3$lambda$2((PODInvoiceCustomerContract.State) obj);
            case 28:
                return PODInvoiceDetailViewModel.uploadFile$lambda$13$lambda$12$lambda$11((PODInvoiceDetailContract.State) obj);
            // Id 29, and any id outside 0 to 28, reaches the second uploadFile helper on
            // PODInvoiceDetailViewModel, with the argument cast to a detail State.
            default:
                return PODInvoiceDetailViewModel.uploadFile$lambda$13$lambda$12$lambda$10((PODInvoiceDetailContract.State) obj);
        }
    }
}
