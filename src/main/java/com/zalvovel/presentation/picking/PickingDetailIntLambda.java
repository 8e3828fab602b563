/*
 * Turns a two-argument call into one of three PickingDetailScreenKt rendering calls. The kind
 * fixed at construction picks the call, and the captured state, event callback and index are
 * passed along with the Composer and Integer the caller supplies.
 */
package com.zalvovel.presentation.picking;

import androidx.compose.runtime.Composer;

import com.zalvovel.presentation.picking.contracts.PickingDetailContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickingDetailIntLambda implements Function2 {
    public final PickingDetailContract.State state;
    public final int index;
    public final int kind;
    public final Function1 scope;

    /**
     * The third int becomes index and the fourth becomes kind, the reverse of field order, so (s,
     * cb, 3, 1) calls renderDetailIndexFooter with index 3.
     */
    public PickingDetailIntLambda(PickingDetailContract.State state, Function1 callback, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.scope = callback;
        this.index = i;
    }

    @Override
    public final Object invoke(Object ctx, Object ident) {
        // Any value other than 0 or 1, negatives included, ends at renderDetailIndexEmpty.
        switch (this.kind) {
            case 0:
                return PickingDetailScreenKt.renderDetailIndex(this.state, this.scope, this.index, (Composer) ctx, (Integer) ident);
            case 1:
                return PickingDetailScreenKt.renderDetailIndexFooter(this.state, this.scope, this.index, (Composer) ctx, (Integer) ident);
            default:
                return PickingDetailScreenKt.renderDetailIndexEmpty(this.state, this.scope, this.index, (Composer) ctx, (Integer) ident);
        }
    }
}
