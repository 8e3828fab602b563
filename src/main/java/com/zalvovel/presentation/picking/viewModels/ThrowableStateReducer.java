/*
 * Feeds a Throwable into one of twenty error-state helpers, selected by a case id fixed at
 * construction. The operations and id order match ErrorResultReducer. The two classes differ in
 * the handler they call: this one uses the classes ending in $1 or _1 and passes the Throwable,
 * while ErrorResultReducer uses those ending in $2 or _2 with a BaseResult.Error. An operation
 * therefore keeps one id across both; for example, picking-detail wasteOfPicking is 10 in each.
 */
package com.zalvovel.presentation.picking.viewModels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.picking.contracts.PickByItemContract;
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingContract;
import com.zalvovel.presentation.picking.contracts.PickingDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingListBDContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract;

public final class ThrowableStateReducer implements Function1 {
    /**
     * Ids 0 to 18 are explicit. Any other value, including negatives, takes the purchase-order
     * list default.
     */
    public final int caseId;
    /**
     * Given unchanged, as the same reference, to whichever helper the id selects.
     */
    public final Throwable throwable;

    /**
     * Parameters are (throwable, id), matching ErrorResultReducer's order, so the same id can be
     * passed to both for one operation.
     */
    public ThrowableStateReducer(Throwable th, int i) {
        this.caseId = i;
        this.throwable = th;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Each branch casts to its own screen's State. Ids 0–4 need the pick-by-item detail State,
        // 5 pick-by-item, 6–10 picking detail, 11–15 the BD picking list, 16–17 picking, 18
        // purchase-order detail, and the default the purchase-order list.
        switch (this.caseId) {
            case 0:
                return PickByItemDetailViewModel$completePickingDetail$4$1.setErrorState(this.throwable, (PickByItemDetailContract.State) obj);
            case 1:
                return PickByItemDetailViewModel$completePickingItem$3$1.setErrorState(this.throwable, (PickByItemDetailContract.State) obj);
            case 2:
                return PickByItemDetailViewModel$getList$4$1.setErrorState(this.throwable, (PickByItemDetailContract.State) obj);
            case 3:
                return PickByItemDetailViewModel$modifyPicking$4$1.setErrorState(this.throwable, (PickByItemDetailContract.State) obj);
            case 4:
                return PickByItemDetailViewModel$modifyPickingByPartner$2$1.setErrorState(this.throwable, (PickByItemDetailContract.State) obj);
            case 5:
                return PickByItemViewModel$getList$4$1.setErrorState(this.throwable, (PickByItemContract.State) obj);
            case 6:
                return PickingDetailViewModel$completePicking$2$1.setErrorState(this.throwable, (PickingDetailContract.State) obj);
            case 7:
                return PickingDetailViewModel$getPickings$2$1.setErrorState(this.throwable, (PickingDetailContract.State) obj);
            case 8:
                return PickingDetailViewModel_getWasteTypes_1_1.setErrorState(this.throwable, (PickingDetailContract.State) obj);
            case 9:
                return PickingDetailViewModel$modifyPicking$4$1.setErrorState(this.throwable, (PickingDetailContract.State) obj);
            case 10:
                return PickingDetailViewModel$wasteOfPicking$6$1.setErrorState(this.throwable, (PickingDetailContract.State) obj);
            case 11:
                return PickingListBDViewModel$finishPurchaseOrderDetail$2$1.setErrorState(this.throwable, (PickingListBDContract.State) obj);
            case 12:
                return PickingListBDViewModel$getShippingOrderList$3$1.setErrorState(this.throwable, (PickingListBDContract.State) obj);
            case 13:
                return PickingListBDViewModel_getWasteTypes_1_1.setErrorState(this.throwable, (PickingListBDContract.State) obj);
            case 14:
                return PickingListBDViewModel$modifyPicking$4$1.setErrorState(this.throwable, (PickingListBDContract.State) obj);
            case 15:
                return PickingListBDViewModel$wasteOfPicking$6$1.setErrorState(this.throwable, (PickingListBDContract.State) obj);
            case 16:
                return PickingViewModel_getPickings_1_1.setErrorState(this.throwable, (PickingContract.State) obj);
            case 17:
                return PickingViewModel$getProductList$4$1.setErrorState(this.throwable, (PickingContract.State) obj);
            case 18:
                return PurchaseOrderDetailViewModel$getPurchaseOrderDetailList$3$1.setErrorState(this.throwable, (PurchaseOrderDetailContract.State) obj);
            // Reached by id 19 and any id outside 0–18. It calls withError, not setErrorState.
            default:
                return PurchaseOrderViewModel$getPurchaseOrderList$3$1.withError(this.throwable, (PurchaseOrderContract.State) obj);
        }
    }
}
