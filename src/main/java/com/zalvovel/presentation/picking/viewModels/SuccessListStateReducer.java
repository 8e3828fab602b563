/*
 * Merges a successful result and a list into one of three screen states through a Kotlin
 * Function1. Both values are captured in the constructor. invoke casts its argument by index and
 * forwards list, success and state, in that order, to a static withRows method, returning its
 * result.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.picking.contracts.PickingDetailContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract;

import java.util.ArrayList;

public final class SuccessListStateReducer implements kotlin.jvm.functions.Function1 {
    public SuccessListStateReducer(int i, BaseResult.Success success, ArrayList arrayList) {
        // The constructor takes index, success, list, while withRows receives list, success,
        // state; keep the two orders straight when adding a case.
        this.index = i;
        this.list = arrayList;
        this.success = success;
    }

    @Override
    public final Object invoke(Object it) {

        // 0 targets PickingDetailViewModel$getPickings$2$2 with a PickingDetailContract.State, 1
        // targets PurchaseOrderDetailViewModel$getPurchaseOrderDetailList$3$2, and any other index
        // targets PurchaseOrderViewModel$getPurchaseOrderList$3$2 with a
        // PurchaseOrderContract.State.
        switch (this.index) {
            case 0 -> {
                PickingDetailContract.State s = (PickingDetailContract.State) it;
                return PickingDetailViewModel$getPickings$2$2.withRows(list, success, s);
            }
            case 1 -> {
                PurchaseOrderDetailContract.State s2 = (PurchaseOrderDetailContract.State) it;
                return PurchaseOrderDetailViewModel$getPurchaseOrderDetailList$3$2.withRows(list, success, s2);
            }
            default -> {
                PurchaseOrderContract.State s3 = (PurchaseOrderContract.State) it;
                return PurchaseOrderViewModel$getPurchaseOrderList$3$2.withRows(list, success, s3);
            }

        }
    }

    //region Fields

    public final int index;
    /**
     * A raw ArrayList, so element types are not checked here.
     */
    public final ArrayList list;
    public final BaseResult.Success success;

    //endregion
}
