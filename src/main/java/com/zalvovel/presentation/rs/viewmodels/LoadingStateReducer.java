/*
 * Applies one captured Loading value to a screen State. classId chooses among six helpers on the
 * claim-detail, customer, detail and waybill view models, the argument is cast to that contract's
 * State, and the helper's result is returned.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.common.utils.Loading;
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceCustomerContract;
import com.zalvovel.presentation.rs.contracts.PODInvoiceDetailContract;
import com.zalvovel.presentation.rs.contracts.WaybillContract;

public final class LoadingStateReducer implements kotlin.jvm.functions.Function1 {
    public final int classId;
    /**
     * The same Loading instance is passed on every invoke; this class does not change it.
     */
    public final Loading loading;

    public LoadingStateReducer(Loading loading, int i) {
        this.classId = i;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj) {
        // These ids do not follow ErrorStateReducer or ResultErrorReducer. Here 4 and the default
        // are both waybill helpers, and the default covers any id above 4 or below 0.
        switch (this.classId) {
            case 0:
                return PODInvoiceClaimDetailViewModel.showLoading$lambda$14$lambda$13(this.loading, (PODInvoiceClaimDetailContract.State) obj);
            case 1:
                return PODInvoiceCustomerViewModel.getListArchive$lambda$4$lambda$3(this.loading, (PODInvoiceCustomerContract.State) obj);
            case 2:
                return PODInvoiceCustomerViewModel.getList$lambda$4$lambda$3(this.loading, (PODInvoiceCustomerContract.State) obj);
            case 3:
                return PODInvoiceDetailViewModel.getList$lambda$4$lambda$3(this.loading, (PODInvoiceDetailContract.State) obj);
            case 4:
                return WaybillViewModel.showLoading$lambda$14$lambda$13(this.loading, (WaybillContract.State) obj);
            default:
                return WaybillViewModel.getWaybills$lambda$3$lambda$2(this.loading, (WaybillContract.State) obj);
        }
    }
}
