/*
 * Captures a SortItem and, when invoke gets a state, applies it through reduceSortItem: on the
 * shipping detail view model for kind 0, or on the shipping view model for any other kind.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import com.zalvovel.presentation.common.utils.SortItem;
import com.zalvovel.presentation.shipping.contracts.ShippingContract;
import com.zalvovel.presentation.shipping.contracts.ShippingDetailContract;

import kotlin.jvm.functions.Function1;

/**
 * Applies the captured sort item to a screen state; {@code kind} selects the view model.
 */
public final class SortItemReducer implements Function1 {
    /**
     * Also fixes the expected state type: ShippingDetailContract.State for 0,
     * ShippingContract.State otherwise.
     */
    public final int kind;
    public final SortItem sortItem;

    public SortItemReducer(SortItem sortItem, int kind) {
        this.kind = kind;
        this.sortItem = sortItem;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ShippingDetailViewModel.reduceSortItem(sortItem, (ShippingDetailContract.State) obj);
            default:
                return ShippingViewModel.reduceSortItem(sortItem, (ShippingContract.State) obj);
        }
    }
}
