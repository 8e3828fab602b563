/*
 * Holds a PickByItemDetailContract.State, a c_2 callback and an item index, and on each
 * two-argument invoke casts the incoming arguments and forwards everything to one of four
 * PickByItemDetailScreenKt recompose helpers. The variant given at construction fixes which helper
 * runs, and no field changes after the constructor.
 */
package com.zalvovel.presentation.picking;

import c4.c_2;
import c4.e_2;

import com.zalvovel.presentation.picking.contracts.PickByItemDetailContract;

import Q.m_2;

// Recomposition lambda for the pick-by-item detail sheets; variant selects the sheet.
public final class PickByItemDetailPagedCallback implements e_2 {
    public final int variant;
    public final PickByItemDetailContract.State state;
    public final c_2 callback;
    public final int itemIndex;

    /**
     * The index comes third and the variant last, so swapping the two ints silently picks a
     * different sheet or index.
     */
    public PickByItemDetailPagedCallback(PickByItemDetailContract.State state, c_2 callback, int i, int i2) {
        this.variant = i2;
        this.state = state;
        this.callback = callback;
        this.itemIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        PickByItemDetailContract.State state = this.state;
        c_2 onEventCallback = this.callback;
        // The first argument must be an m_2 and the second a boxed Integer; another type throws
        // ClassCastException, and a null second argument throws NullPointerException when unboxed
        // into intValue.
        m_2 composer = (m_2) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return PickByItemDetailScreenKt.recomposePickDetailSheet(state, onEventCallback, this.itemIndex, composer, intValue);
            case 1:
                return PickByItemDetailScreenKt.recomposeModifyPickDetail(state, onEventCallback, this.itemIndex, composer, intValue);
            case 2:
                return PickByItemDetailScreenKt.recomposeModifyPickItem(state, onEventCallback, this.itemIndex, composer, intValue);
            // Variant 3 and any value outside 0 to 2 go to recomposePickStoreSheet.
            default:
                return PickByItemDetailScreenKt.recomposePickStoreSheet(state, onEventCallback, this.itemIndex, composer, intValue);
        }
    }
}
