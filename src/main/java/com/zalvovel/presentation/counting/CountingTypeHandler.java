package com.zalvovel.presentation.counting;

import c4.g_2;
import c4.c_2;

import com.zalvovel.presentation.common.utils.UiState;
import com.zalvovel.presentation.counting.contracts.CountingContract;
import com.zalvovel.presentation.picking.PickingScreenKt;
import com.zalvovel.presentation.picking.contracts.PickingContract;

import p.j_2;

import Q.m_2;

import x.x_2;

/** Composable items per counting or picking type, chosen by {@code index}. */
public final class CountingTypeHandler implements g_2 {

    public final int index;

    /**
     * Declared as UiState but cast in invoke. Index 0 needs a CountingContract.State and any other
     * index a PickingContract.State, and the other kind throws ClassCastException on invoke.
     */
    public final UiState state;

    public final x_2 scope;

    public final c_2 onEvent;

    public CountingTypeHandler(UiState state, x_2 scope, c_2 onEvent, int index) {
        this.index = index;
        this.state = state;
        this.scope = scope;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object $this$item, Object type, Object composer, Object intValue) {
        // The second argument is cast to the matching CountingType or PickingType, so index, state
        // and item type must agree.
        switch (this.index) {
            case 0:
                return CountingScreenKt.countingTypeItem((CountingContract.State) this.state, this.scope, this.onEvent, (j_2) $this$item, (CountingContract.CountingType) type, (m_2) composer, ((Integer) intValue).intValue());
            default:
                return PickingScreenKt.pickingTypeItem((PickingContract.State) this.state, this.scope, this.onEvent, (j_2) $this$item, (PickingContract.PickingType) type, (m_2) composer, ((Integer) intValue).intValue());
        }
    }
}
