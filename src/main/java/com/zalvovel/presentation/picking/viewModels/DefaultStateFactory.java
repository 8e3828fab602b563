/*
 * Implements Kotlin's no-argument Function0 so that one class covers ten suppliers, chosen by the
 * int given to the constructor; invoke returns the result of the matching static builder.
 */
package com.zalvovel.presentation.picking.viewModels;

public final class DefaultStateFactory implements kotlin.jvm.functions.Function0 {
    public DefaultStateFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {

        // Indices 0 to 8 map to one builder each. Any other value, including 9, negatives or
        // larger numbers, falls to the default branch, so an unexpected index yields
        // PurchaseOrderViewModel's result instead of failing.
        switch (this.index) {
            case 0:
                return PickingDetailViewModel$getPickings$2$2.buildEffect();
            case 1:
                return PickingListBDViewModel$finishPurchaseOrderDetail$2$2.buildEffect();
            case 2:
                return PurchaseOrderDetailViewModel$getPurchaseOrderDetailList$3$2.buildEffect();
            case 3:
                return PickByItemDetailViewModel.navBackEffect();
            case 4:
                return PickByItemViewModel.navBackEffect();
            case 5:
                return PickingDetailViewModel.navBackEffect();
            case 6:
                return PickingListBDViewModel.navBackEffect();
            case 7:
                return PickingViewModel.navBackEffect();
            case 8:
                return PurchaseOrderDetailViewModel.navBackEffect();
            default:
                return PurchaseOrderViewModel.navBackEffect();
        }
    }

    //region Fields

    public final int index;

    //endregion
}
