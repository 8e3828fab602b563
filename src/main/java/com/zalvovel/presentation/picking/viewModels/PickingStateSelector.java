/*
 * Selects one of seven single-state transforms by index, as a Kotlin Function1 that captures only
 * that index. Indices 0 to 4 expect a PickingContract.State and call PickingViewModel methods, 5
 * expects PurchaseOrderDetailContract.State, and the default expects PurchaseOrderContract.State.
 * The caller must therefore pair the index with the matching state type.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.picking.contracts.PickingContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract;

public final class PickingStateSelector implements kotlin.jvm.functions.Function1 {
    public PickingStateSelector(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object it) {

        // Unlike the event reducers, no extra data is passed: each target receives only the cast
        // state. Any index above 5 or below 0 lands in the default branch and casts to
        // PurchaseOrderContract.State, which throws ClassCastException if a picking state is
        // given.
        switch (this.index) {
            case 0 -> {
                PickingContract.State pickings = (PickingContract.State) it;
                return PickingViewModel.markRefreshing(pickings);
            }
            case 1 -> {
                PickingContract.State s2 = (PickingContract.State) it;
                return PickingViewModel.nextProductPage(s2);
            }
            case 2 -> {
                PickingContract.State s3 = (PickingContract.State) it;
                return PickingViewModel.resetProductPage(s3);
            }
            case 3 -> {
                PickingContract.State s4 = (PickingContract.State) it;
                return PickingViewModel.resetForLoading(s4);
            }
            case 4 -> {
                PickingContract.State s5 = (PickingContract.State) it;
                return PickingViewModel.clearKeyword(s5);
            }
            case 5 -> {
                PurchaseOrderDetailContract.State s6 = (PurchaseOrderDetailContract.State) it;
                return PurchaseOrderDetailViewModel.clearKeyword(s6);
            }
            default -> {
                PurchaseOrderContract.State s7 = (PurchaseOrderContract.State) it;
                return PurchaseOrderViewModel.clearKeyword(s7);
            }
        }
    }

    //region Fields

    public final int index;

    //endregion
}
