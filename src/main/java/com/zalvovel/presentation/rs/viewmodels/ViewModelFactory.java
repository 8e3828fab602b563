/*
 * Returns the result of one of five parameterless viewModelFactory getters, one per view model
 * class, chosen by classId. Instances hold only the id, so invoke can be called repeatedly, and
 * each call runs the getter again.
 */
package com.zalvovel.presentation.rs.viewmodels;

public final class ViewModelFactory implements kotlin.jvm.functions.Function0 {
    public final int classId;

    public ViewModelFactory(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return PODInvoiceClaimDetailViewModel._get_viewModelFactory_$lambda$5();
            case 1:
                return PODInvoiceCustomerViewModel._get_viewModelFactory_$lambda$2();
            case 2:
                return PODInvoiceDetailViewModel._get_viewModelFactory_$lambda$7();
            case 3:
                return RSIntegrationViewModel._get_viewModelFactory_$lambda$5();
            // Id 4, and any id outside 0 to 3, reaches WaybillViewModel's getter.
            default:
                return WaybillViewModel._get_viewModelFactory_$lambda$4();
        }
    }
}
