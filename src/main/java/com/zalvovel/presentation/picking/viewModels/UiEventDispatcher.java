/*
 * Turns a stored UiEvent into a result lazily, as a Kotlin Function0 whose index picks which view
 * model's static toEffect receives the event.
 */
package com.zalvovel.presentation.picking.viewModels;

import com.zalvovel.presentation.common.utils.UiEvent;
import com.zalvovel.presentation.picking.contracts.PickByItemContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderContract;
import com.zalvovel.presentation.picking.contracts.PurchaseOrderDetailContract;

public final class UiEventDispatcher implements kotlin.jvm.functions.Function0 {
    public UiEventDispatcher(UiEvent event, int i) {
        this.index = i;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // The event is downcast to the contract event of the chosen screen:
        // PickByItemContract.Event for 0, PurchaseOrderDetailContract.Event for 1, and
        // PurchaseOrderContract.Event otherwise. A UiEvent of another type throws
        // ClassCastException when invoke runs, not when the object is built.
        switch (this.index) {
            case 0:
                return PickByItemViewModel.toEffect((PickByItemContract.Event)this.event);
            case 1:
                return PurchaseOrderDetailViewModel.toEffect((PurchaseOrderDetailContract.Event)this.event);
            default:
                return PurchaseOrderViewModel.toEffect((PurchaseOrderContract.Event)this.event);
        }
    }

//region Fields

    public final int index;
    public final UiEvent event;

    //endregion
}
