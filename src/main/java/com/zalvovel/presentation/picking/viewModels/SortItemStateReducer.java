/*
 * Applies a stored SortItem to the state of one of five screens, as a Kotlin Function1 chosen by
 * index. invoke casts its argument to the state type matching that index and passes the sort item
 * and the state to a static method. That method is withSort on PickingDetailViewModel,
 * PickingListBDViewModel, PurchaseOrderDetailViewModel or PurchaseOrderViewModel, and initSort on
 * PickingViewModel.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.picking.contracts.PickingContract;
import com.zalvovel.presentation.picking.contracts.PickingDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingListBDContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract;

public final class SortItemStateReducer implements kotlin.jvm.functions.Function1 {
    public SortItemStateReducer(SortItem item, int i) {
        this.index = i;
        this.item = item;
    }

    @Override
    public final Object invoke(Object it) {

        // The index decides both the expected state class and the method, so the two must be
        // chosen together. For example, index 2 requires a PickingContract.State, and any index
        // other than 0 to 3 requires a PurchaseOrderContract.State or fails with
        // ClassCastException.
        switch (this.index) {
            case 0 -> {
                PickingDetailContract.State s = (PickingDetailContract.State) it;
                return PickingDetailViewModel.withSort(item, s);
            }
            case 1 -> {
                PickingListBDContract.State s2 = (PickingListBDContract.State) it;
                return PickingListBDViewModel.withSort(item, s2);
            }
            case 2 -> {
                PickingContract.State s3 = (PickingContract.State) it;
                return PickingViewModel.initSort(item, s3);
            }
            case 3 -> {
                PurchaseOrderDetailContract.State s4 = (PurchaseOrderDetailContract.State) it;
                return PurchaseOrderDetailViewModel.withSort(item, s4);
            }
            default -> {
                PurchaseOrderContract.State s5 = (PurchaseOrderContract.State) it;
                return PurchaseOrderViewModel.withSort(item, s5);
            }
        }
    }

    //region Fields

    public final int index;
    public final SortItem item;

    //endregion
}
