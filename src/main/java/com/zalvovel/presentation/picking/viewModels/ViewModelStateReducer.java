/*
 * Combines a view model with its own screen state through one of four helpers, chosen by the case
 * id given at construction. The model is stored as BaseViewModel and is cast to the concrete
 * view-model class of the chosen case only when invoke runs. The model and the id must therefore
 * match: id 1 needs a PickByItemViewModel and a PickByItemContract.State, and a non-null model or
 * state of another class throws ClassCastException.
 */
package com.zalvovel.presentation.picking.viewModels;

import kotlin.jvm.functions.Function1;
import com.zalvovel.presentation.common.utils.BaseViewModel;
import com.zalvovel.presentation.picking.contracts.PickByItemContract;
import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;
import com.zalvovel.presentation.picking.contracts.PickingListBDContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract;

public final class ViewModelStateReducer implements Function1 {
    /**
     * Ids 0 to 2 are explicit. Any other value reaches withWarehouse and needs a
     * PurchaseOrderViewModel.
     */
    public final int caseId;
    /**
     * Held as the base type, so a model that does not match the id is accepted at construction and
     * fails only at the cast in invoke.
     */
    public final BaseViewModel model;

    public ViewModelStateReducer(BaseViewModel baseViewModel, int i) {
        this.caseId = i;
        this.model = baseViewModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PickByItemDetailViewModel.initialState$lambda$2((PickByItemDetailViewModel) this.model, (PickByItemDetailContract.State) obj);
            case 1:
                return PickByItemViewModel.withViewModel((PickByItemViewModel) this.model, (PickByItemContract.State) obj);
            case 2:
                return PickingListBDViewModel.withViewModel((PickingListBDViewModel) this.model, (PickingListBDContract.State) obj);
            default:
                return PurchaseOrderViewModel.withWarehouse((PurchaseOrderViewModel) this.model, (PurchaseOrderContract.State) obj);
        }
    }
}
