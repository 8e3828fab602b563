/*
 * Carries a view model, a PODInvoiceDetailRow and a double into a function that accepts a List.
 * invoke forwards all four values to a getList_delegate helper on one of two view model classes,
 * chosen by classId.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.data.rs.models.PODInvoiceDetailRow;
import com.zalvovel.presentation.common.utils.BaseViewModel;

import java.util.List;

public final class DetailListLoadHandler implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final double value;
    public final BaseViewModel viewModel;
    public final PODInvoiceDetailRow row;

    /**
     * viewModel is typed BaseViewModel here but narrowed in invoke. Id 0 needs a
     * PODInvoiceClaimDetailViewModel and any other id needs a PODInvoiceDetailViewModel; anything
     * else makes invoke throw ClassCastException.
     */
    public DetailListLoadHandler(BaseViewModel viewModel, PODInvoiceDetailRow row, double value, int i) {
        this.classId = i;
        this.viewModel = viewModel;
        this.row = row;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return PODInvoiceClaimDetailViewModel.getList_delegate$lambda$5$lambda$4((PODInvoiceClaimDetailViewModel) this.viewModel, this.row, this.value, (List) obj);
            default:
                return PODInvoiceDetailViewModel.getList_delegate$lambda$3((PODInvoiceDetailViewModel) this.viewModel, this.row, this.value, (List) obj);
        }
    }
}
