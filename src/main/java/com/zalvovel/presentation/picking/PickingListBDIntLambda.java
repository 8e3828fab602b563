/*
 * A two-argument function that passes the captured PickingListBDContract.State, event callback and
 * index, plus the caller's Composer and Integer, to renderListBDIndex when kind is 0 and to
 * renderListBDIndexAlt otherwise.
 */
package com.zalvovel.presentation.picking;

import androidx.compose.runtime.Composer;

import com.zalvovel.presentation.picking.contracts.PickingListBDContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickingListBDIntLambda implements Function2 {
    public final Function1 scope;
    public final PickingListBDContract.State state;
    public final int kind;
    public final int index;

    /**
     * The third int becomes index and the fourth becomes kind, so (s, cb, 4, 0) calls
     * renderListBDIndex with index 4.
     */
    public PickingListBDIntLambda(PickingListBDContract.State state2, Function1 onEventCallback, int i, int i2) {
        this.kind = i2;
        this.state = state2;
        this.scope = onEventCallback;
        this.index = i;
    }

    @Override // Function2
    public final Object invoke(Object ctx, Object ident) {
        switch (this.kind) {
            case 0:
                return PickingListBDScreenKt.renderListBDIndex(this.state, this.scope, this.index, (Composer) ctx, (Integer) ident);
            default:
                return PickingListBDScreenKt.renderListBDIndexAlt(this.state, this.scope, this.index, (Composer) ctx, (Integer) ident);
        }
    }
}
