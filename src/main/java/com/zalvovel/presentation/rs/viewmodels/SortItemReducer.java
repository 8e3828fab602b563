/*
 * Carries a chosen sort item into a state update for either the RS integration screen (id 0) or
 * the waybill screen (any other id), handing the item and the cast state to that screen's static
 * helper.
 */
package com.zalvovel.presentation.rs.viewmodels;

import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.rs.contracts.RSIntegrationContract;
import com.zalvovel.presentation.rs.contracts.WaybillContract;

public final class SortItemReducer implements kotlin.jvm.functions.Function1 {
    // Selects which state update is applied
    public final int id;
    /**
     * The same SortItem type feeds both screens; only the state cast and the helper differ by id.
     */
    public final SortItem sortItem;

    public SortItemReducer(SortItem sortItem, int i) {
        this.id = i;
        this.sortItem = sortItem;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return RSIntegrationViewModel.o(this.sortItem, (RSIntegrationContract.State) obj);
            default:
                return WaybillViewModel.i(this.sortItem, (WaybillContract.State) obj);
        }
    }
}
