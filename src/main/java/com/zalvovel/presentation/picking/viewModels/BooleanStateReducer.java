/*
 * Packs seven boolean-driven state updates into one Function1, with the update chosen by an
 * integer fixed at construction. A caller builds the object with a flag and a case id and hands it
 * to code that expects a one-argument function over a screen state. invoke then passes the stored
 * flag and the cast state to the view-model helper that matches the id, and returns that helper's
 * result as is.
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

public final class BooleanStateReducer implements Function1 {
    /**
     * Chooses the branch in invoke. Ids 0 to 5 have their own cases, and every other value,
     * negative or above 5, falls to the purchase-order default.
     */
    public final int caseId;
    public final boolean flag;

    /**
     * Takes the id first and the flag second, while the other reducers here take the captured
     * value first.
     */
    public BooleanStateReducer(int i, boolean flag) {
        this.caseId = i;
        this.flag = flag;
    }

    /**
     * The argument must be the State type of the chosen case. A non-null state of another type
     * throws ClassCastException at the cast, and null passes the cast and reaches the helper.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PickByItemDetailViewModel$2$1.setFlagState(this.flag, (PickByItemDetailContract.State) obj);
            case 1:
                return PickByItemViewModel$2$1.setFlagState(this.flag, (PickByItemContract.State) obj);
            case 2:
                return PickingDetailViewModel$3$1.setFlagState(this.flag, (PickingDetailContract.State) obj);
            case 3:
                return PickingListBDViewModel$3$1.setFlagState(this.flag, (PickingListBDContract.State) obj);
            case 4:
                return PickingViewModel$3$1.setFlagState(this.flag, (PickingContract.State) obj);
            case 5:
                return PurchaseOrderDetailViewModel$4$1.setFlagState(this.flag, (PurchaseOrderDetailContract.State) obj);
            default:
                // This is the default rather than case 6, so ids 6 and 99 both reach
                // withSuspendedFlag.
                return PurchaseOrderViewModel_3_1.withSuspendedFlag(this.flag, (PurchaseOrderContract.State) obj);
        }
    }
}
