/*
 * Bundles twenty error-handling state updates behind one Function1, selected by a case id given at
 * construction. Each branch passes the stored BaseResult.Error and the incoming state to the error
 * handler of one view-model operation, and it returns that handler's result. Both fields are
 * final, so one instance applies the same update on every call. Ids 0–4 target the pick-by-item
 * detail screen, 5 pick-by-item, 6–10 picking detail, 11–15 the BD picking list, 16–17 picking, 18
 * purchase-order detail, and the default the purchase-order list.
 */
package com.zalvovel.presentation.picking.viewModels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.picking.contracts.PickByItemContract;
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingContract;
import com.zalvovel.presentation.picking.contracts.PickingDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingListBDContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract;

public final class ErrorResultReducer implements Function1 {
    /**
     * Ids 0 to 18 match explicit branches. Any other value, including negatives, goes to the
     * purchase-order list default.
     */
    public final int caseId;
    /**
     * This is handed to whichever helper the id selects, on each invoke. The same reference is
     * reused if invoke runs more than once.
     */
    public final BaseResult.Error error;

    /**
     * Parameters come as (error, id), the reverse of BooleanStateReducer's (id, flag). Passing
     * them in the wrong order fails to compile here because the two types differ.
     */
    public ErrorResultReducer(BaseResult.Error error, int i) {
        this.caseId = i;
        this.error = error;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Each branch casts to its own screen's State. A non-null state of another screen throws
        // ClassCastException, and null passes the cast unchanged.
        switch (this.caseId) {
            case 0:
                return PickByItemDetailViewModel$completePickingDetail$4$2.setErrorMessage(this.error, (PickByItemDetailContract.State) obj);
            case 1:
                return PickByItemDetailViewModel$completePickingItem$3$2.setErrorMessage(this.error, (PickByItemDetailContract.State) obj);
            case 2:
                return PickByItemDetailViewModel$getList$4$2.setErrorMessage(this.error, (PickByItemDetailContract.State) obj);
            case 3:
                return PickByItemDetailViewModel$modifyPicking$4$2.setErrorMessage(this.error, (PickByItemDetailContract.State) obj);
            case 4:
                return PickByItemDetailViewModel$modifyPickingByPartner$2$2.setErrorMessage(this.error, (PickByItemDetailContract.State) obj);
            case 5:
                return PickByItemViewModel$getList$4$2.setErrorMessage(this.error, (PickByItemContract.State) obj);
            case 6:
                return PickingDetailViewModel$completePicking$2$2.setErrorMessage(this.error, (PickingDetailContract.State) obj);
            case 7:
                return PickingDetailViewModel$getPickings$2$2.setErrorMessage(this.error, (PickingDetailContract.State) obj);
            case 8:
                // getWasteTypes has an error entry here but no clearLoading entry in StateMapper.
                // Ids for the same operation therefore differ between the two classes:
                // picking-detail modifyPicking is 9 here and 8 there.
                return PickingDetailViewModel_getWasteTypes_1_2.setErrorMessage(this.error, (PickingDetailContract.State) obj);
            case 9:
                return PickingDetailViewModel$modifyPicking$4$2.setErrorMessage(this.error, (PickingDetailContract.State) obj);
            case 10:
                return PickingDetailViewModel$wasteOfPicking$6$2.setErrorMessage(this.error, (PickingDetailContract.State) obj);
            case 11:
                return PickingListBDViewModel$finishPurchaseOrderDetail$2$2.setErrorMessage(this.error, (PickingListBDContract.State) obj);
            case 12:
                return PickingListBDViewModel$getShippingOrderList$3$2.setErrorMessage(this.error, (PickingListBDContract.State) obj);
            case 13:
                return PickingListBDViewModel_getWasteTypes_1_2.setErrorMessage(this.error, (PickingListBDContract.State) obj);
            case 14:
                return PickingListBDViewModel$modifyPicking$4$2.setErrorMessage(this.error, (PickingListBDContract.State) obj);
            case 15:
                return PickingListBDViewModel$wasteOfPicking$6$2.setErrorMessage(this.error, (PickingListBDContract.State) obj);
            case 16:
                return PickingViewModel_getPickings_1_2.setErrorMessage(this.error, (PickingContract.State) obj);
            case 17:
                return PickingViewModel$getProductList$4$2.setErrorMessage(this.error, (PickingContract.State) obj);
            case 18:
                return PurchaseOrderDetailViewModel$getPurchaseOrderDetailList$3$2.setErrorMessage(this.error, (PurchaseOrderDetailContract.State) obj);
            // Reached by id 19 and any id outside 0–18. It calls withErrorMessage, not
            // setErrorMessage like the other branches.
            default:
                return PurchaseOrderViewModel$getPurchaseOrderList$3$2.withErrorMessage(this.error, (PurchaseOrderContract.State) obj);
        }
    }
}
