/*
 * A no-argument callback that hands the captured event function and PickingListBDContract.State to
 * onListBDStateChange when kind is 0 and to onListBDStateReset for any other kind.
 */
package com.zalvovel.presentation.picking;

import com.zalvovel.presentation.picking.contracts.PickingListBDContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickingListBDStateSupplier implements Function0 {
    public final PickingListBDContract.State state;
    public final int kind;
    public final Function1 scope;

    /**
     * The state is fixed here, so invoke always passes this stored object, and a different state
     * needs a new instance.
     */
    public PickingListBDStateSupplier(Function1 onEventCallback, PickingListBDContract.State state2, int i) {
        this.kind = i;
        this.scope = onEventCallback;
        this.state = state2;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PickingListBDScreenKt.onListBDStateChange(this.scope, this.state);
            default:
                return PickingListBDScreenKt.onListBDStateReset(this.scope, this.state);
        }
    }
}
