/*
 * Routes a Loading value into one of ten screen states through a single Function1, with the target
 * fixed by the case id given at construction. invoke casts its argument to the State type of that
 * case and passes it, with the stored Loading, to a static helper on the matching view model. The
 * helper's result is returned unchanged. Three screens have two entries: the BD picking list (3
 * and 4), the purchase-order detail (6 and 7) and the purchase-order list (8 and the default).
 */
package com.zalvovel.presentation.picking.viewModels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.common.utils.Loading;
import com.zalvovel.presentation.picking.contracts.PickByItemContract;
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingContract;
import com.zalvovel.presentation.picking.contracts.PickingDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingListBDContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract;

public final class LoadingReducer implements Function1 {
    /**
     * Ids 0 to 8 have explicit branches. Any other value, negative or above 8, runs withLoading on
     * the purchase-order list.
     */
    public final int caseId;
    /**
     * Passed as is to the helper on each invoke.
     */
    public final Loading loading;

    public LoadingReducer(Loading loading, int i) {
        this.caseId = i;
        this.loading = loading;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Ids 3 and 4 both take PickingListBDContract.State, and 6 and 7 both take
        // PurchaseOrderDetailContract.State. Within each pair, the id decides only whether the
        // primary or the secondary loading helper runs.
        switch (this.caseId) {
            case 0:
                return PickByItemDetailViewModel.loadingState$lambda$24(this.loading, (PickByItemDetailContract.State) obj);
            case 1:
                return PickByItemViewModel.setLoading(this.loading, (PickByItemContract.State) obj);
            case 2:
                return PickingDetailViewModel.setLoading(this.loading, (PickingDetailContract.State) obj);
            case 3:
                return PickingListBDViewModel.setLoading(this.loading, (PickingListBDContract.State) obj);
            case 4:
                return PickingListBDViewModel.setSecondaryLoading(this.loading, (PickingListBDContract.State) obj);
            case 5:
                return PickingViewModel.setLoading(this.loading, (PickingContract.State) obj);
            case 6:
                return PurchaseOrderDetailViewModel.setLoading(this.loading, (PurchaseOrderDetailContract.State) obj);
            case 7:
                return PurchaseOrderDetailViewModel.setSecondaryLoading(this.loading, (PurchaseOrderDetailContract.State) obj);
            case 8:
                // Ids 8 and the default both act on the purchase-order list but call different
                // helpers. Use 8 for resetPageWithLoading, and 9 or any other id for withLoading.
                return PurchaseOrderViewModel.resetPageWithLoading(this.loading, (PurchaseOrderContract.State) obj);
            default:
                return PurchaseOrderViewModel.withLoading(this.loading, (PurchaseOrderContract.State) obj);
        }
    }
}
