/*
 * Applies a BaseResult.Success to a screen state through one of twenty-five handler helpers, with
 * the case id given at construction choosing which. Many operations have two adjacent ids: the
 * first calls setSuccessState and the second setSecondarySuccessState on the same handler class,
 * as with 0 and 1 for completePickingDetail. The getList (4, 9), getWasteTypes (12, 18) and
 * finishPurchaseOrderDetail (17) handlers have only one. No purchase-order screen has an entry
 * here, unlike the error and throwable reducers.
 */
package com.zalvovel.presentation.picking.viewModels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.data.common.utils.BaseResult;
import com.zalvovel.presentation.picking.contracts.PickByItemContract;
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingContract;
import com.zalvovel.presentation.picking.contracts.PickingDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingListBDContract;

public final class SuccessResultReducer implements Function1 {
    /**
     * Ids 0 to 23 are explicit. Id 24 and any other value run setSuccessProducts on the picking
     * screen.
     */
    public final int caseId;
    /**
     * Passed as is to the selected helper on each invoke.
     */
    public final BaseResult.Success success;

    /**
     * Takes the captured value first and the id second, like ErrorResultReducer and unlike
     * BooleanStateReducer.
     */
    public SuccessResultReducer(BaseResult.Success success, int i) {
        this.caseId = i;
        this.success = success;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The cast type changes at ids 9, 10, 17 and 23. 0–8 take PickByItemDetailContract.State,
        // 9 PickByItemContract.State, 10–16 PickingDetailContract.State, 17–22
        // PickingListBDContract.State, and 23 onward PickingContract.State. A mismatched non-null
        // state throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return PickByItemDetailViewModel$completePickingDetail$4$2.setSuccessState(this.success, (PickByItemDetailContract.State) obj);
            case 1:
                return PickByItemDetailViewModel$completePickingDetail$4$2.setSecondarySuccessState(this.success, (PickByItemDetailContract.State) obj);
            case 2:
                return PickByItemDetailViewModel$completePickingItem$3$2.setSuccessState(this.success, (PickByItemDetailContract.State) obj);
            case 3:
                return PickByItemDetailViewModel$completePickingItem$3$2.setSecondarySuccessState(this.success, (PickByItemDetailContract.State) obj);
            case 4:
                return PickByItemDetailViewModel$getList$4$2.setSuccessState(this.success, (PickByItemDetailContract.State) obj);
            case 5:
                return PickByItemDetailViewModel$modifyPicking$4$2.setSuccessState(this.success, (PickByItemDetailContract.State) obj);
            case 6:
                return PickByItemDetailViewModel$modifyPicking$4$2.setSecondarySuccessState(this.success, (PickByItemDetailContract.State) obj);
            case 7:
                return PickByItemDetailViewModel$modifyPickingByPartner$2$2.setSuccessState(this.success, (PickByItemDetailContract.State) obj);
            case 8:
                return PickByItemDetailViewModel$modifyPickingByPartner$2$2.setSecondarySuccessState(this.success, (PickByItemDetailContract.State) obj);
            case 9:
                // Id 9 casts to PickByItemContract.State, not the detail State used by ids 0 to 8.
                return PickByItemViewModel$getList$4$2.setSuccessState(this.success, (PickByItemContract.State) obj);
            case 10:
                return PickingDetailViewModel$completePicking$2$2.setSuccessState(this.success, (PickingDetailContract.State) obj);
            case 11:
                return PickingDetailViewModel$completePicking$2$2.setSecondarySuccessState(this.success, (PickingDetailContract.State) obj);
            case 12:
                return PickingDetailViewModel_getWasteTypes_1_2.setSuccessState(this.success, (PickingDetailContract.State) obj);
            case 13:
                return PickingDetailViewModel$modifyPicking$4$2.setSuccessState(this.success, (PickingDetailContract.State) obj);
            case 14:
                return PickingDetailViewModel$modifyPicking$4$2.setSecondarySuccessState(this.success, (PickingDetailContract.State) obj);
            case 15:
                return PickingDetailViewModel$wasteOfPicking$6$2.setSuccessState(this.success, (PickingDetailContract.State) obj);
            case 16:
                return PickingDetailViewModel$wasteOfPicking$6$2.setSecondarySuccessState(this.success, (PickingDetailContract.State) obj);
            case 17:
                return PickingListBDViewModel$finishPurchaseOrderDetail$2$2.setSuccessState(this.success, (PickingListBDContract.State) obj);
            case 18:
                return PickingListBDViewModel_getWasteTypes_1_2.setSuccessState(this.success, (PickingListBDContract.State) obj);
            case 19:
                return PickingListBDViewModel$modifyPicking$4$2.setSuccessState(this.success, (PickingListBDContract.State) obj);
            case 20:
                return PickingListBDViewModel$modifyPicking$4$2.setSecondarySuccessState(this.success, (PickingListBDContract.State) obj);
            case 21:
                return PickingListBDViewModel$wasteOfPicking$6$2.setSuccessState(this.success, (PickingListBDContract.State) obj);
            case 22:
                return PickingListBDViewModel$wasteOfPicking$6$2.setSecondarySuccessState(this.success, (PickingListBDContract.State) obj);
            case 23:
                // Ids 23 and the default both act on the picking screen but call differently named
                // helpers, setSuccessPickings and setSuccessProducts, rather than setSuccessState.
                return PickingViewModel_getPickings_1_2.setSuccessPickings(this.success, (PickingContract.State) obj);
            default:
                return PickingViewModel$getProductList$4$2.setSuccessProducts(this.success, (PickingContract.State) obj);
        }
    }
}
