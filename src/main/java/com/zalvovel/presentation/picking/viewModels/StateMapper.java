/*
 * Holds thirty state-to-state functions that capture no value, selected by the case id given at
 * construction. Ids 0–17 call clearLoading on the handler class of one view-model operation, in
 * the screen order used by ErrorResultReducer. Ids 18 through the default call named helpers on
 * PickByItemDetailViewModel only. The id is the only field, so two StateMapper objects with the
 * same id behave the same.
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

public final class StateMapper implements Function1 {
    /**
     * Ids 0 to 28 have explicit branches. Any other value, including negatives, runs the default
     * modifyingByPartnerState$lambda$34.
     */
    public final int caseId;

    public StateMapper(int i) {
        this.caseId = i;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The cast type follows the id. 0–4 take PickByItemDetailContract.State, 5
        // PickByItemContract.State, 6–9 PickingDetailContract.State, 10–13
        // PickingListBDContract.State, 14–15 PickingContract.State, 16
        // PurchaseOrderDetailContract.State, 17 PurchaseOrderContract.State, and 18 onward
        // PickByItemDetailContract.State. Any other non-null state throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return PickByItemDetailViewModel$completePickingDetail$4$2.clearLoading((PickByItemDetailContract.State) obj);
            case 1:
                return PickByItemDetailViewModel$completePickingItem$3$2.clearLoading((PickByItemDetailContract.State) obj);
            case 2:
                return PickByItemDetailViewModel$getList$4$2.clearLoading((PickByItemDetailContract.State) obj);
            case 3:
                return PickByItemDetailViewModel$modifyPicking$4$2.clearLoading((PickByItemDetailContract.State) obj);
            case 4:
                return PickByItemDetailViewModel$modifyPickingByPartner$2$2.clearLoading((PickByItemDetailContract.State) obj);
            case 5:
                return PickByItemViewModel$getList$4$2.clearLoading((PickByItemContract.State) obj);
            case 6:
                return PickingDetailViewModel$completePicking$2$2.clearLoading((PickingDetailContract.State) obj);
            case 7:
                return PickingDetailViewModel$getPickings$2$2.clearLoading((PickingDetailContract.State) obj);
            // Id 8 here clears loading for picking-detail modifyPicking, whose error id in
            // ErrorResultReducer is 9. The offset comes from the getWasteTypes entry, which exists
            // there but not here, so an id cannot be copied between the two classes.
            case 8:
                return PickingDetailViewModel$modifyPicking$4$2.clearLoading((PickingDetailContract.State) obj);
            case 9:
                return PickingDetailViewModel$wasteOfPicking$6$2.clearLoading((PickingDetailContract.State) obj);
            case 10:
                return PickingListBDViewModel$finishPurchaseOrderDetail$2$2.clearLoading((PickingListBDContract.State) obj);
            case 11:
                return PickingListBDViewModel$getShippingOrderList$3$2.clearLoading((PickingListBDContract.State) obj);
            // The same shift applies on the BD picking list: modifyPicking is 12 here and 14 in
            // ErrorResultReducer, because that screen also has a getWasteTypes error entry.
            case 12:
                return PickingListBDViewModel$modifyPicking$4$2.clearLoading((PickingListBDContract.State) obj);
            case 13:
                return PickingListBDViewModel$wasteOfPicking$6$2.clearLoading((PickingListBDContract.State) obj);
            case 14:
                return PickingViewModel_getPickings_1_2.clearLoading((PickingContract.State) obj);
            case 15:
                return PickingViewModel$getProductList$4$2.clearLoading((PickingContract.State) obj);
            case 16:
                return PurchaseOrderDetailViewModel$getPurchaseOrderDetailList$3$2.clearLoading((PurchaseOrderDetailContract.State) obj);
            case 17:
                return PurchaseOrderViewModel$getPurchaseOrderList$3$2.clearLoading((PurchaseOrderContract.State) obj);
            // From here on, all branches use PickByItemDetailViewModel. The ids are not ordered by
            // the numeric suffix of the helper names.
            case 18:
                return PickByItemDetailViewModel.zeroQuantityErrorState$lambda$21((PickByItemDetailContract.State) obj);
            case 19:
                return PickByItemDetailViewModel.fillQuantityErrorState$lambda$20((PickByItemDetailContract.State) obj);
            case 20:
                return PickByItemDetailViewModel.fillModifyErrorState$lambda$25((PickByItemDetailContract.State) obj);
            case 21:
                return PickByItemDetailViewModel.modifyNegativeErrorState$lambda$18((PickByItemDetailContract.State) obj);
            case 22:
                return PickByItemDetailViewModel.confirmingItemState$lambda$12((PickByItemDetailContract.State) obj);
            case 23:
                return PickByItemDetailViewModel.modifyingState$lambda$32((PickByItemDetailContract.State) obj);
            case 24:
                return PickByItemDetailViewModel.nextPageState$lambda$27((PickByItemDetailContract.State) obj);
            case 25:
                return PickByItemDetailViewModel.resetListState$lambda$29((PickByItemDetailContract.State) obj);
            case 26:
                return PickByItemDetailViewModel.fillDetailQuantityErrorState$lambda$14((PickByItemDetailContract.State) obj);
            case 27:
                return PickByItemDetailViewModel.greaterThanZeroErrorState$lambda$16((PickByItemDetailContract.State) obj);
            case 28:
                return PickByItemDetailViewModel.confirmingDetailState$lambda$10((PickByItemDetailContract.State) obj);
            // Reached by id 29 and by every id outside 0–28.
            default:
                return PickByItemDetailViewModel.modifyingByPartnerState$lambda$34((PickByItemDetailContract.State) obj);
        }
    }
}
