package com.zalvovel.presentation.counting;

import Q.a0_2;

import c4.a_2;

import com.zalvovel.presentation.manual_putaway.ManualPutawayScreenKt;
import com.zalvovel.presentation.manual_putaway.PutawayScreenKt;
import com.zalvovel.presentation.picking.PickingScreenKt;

/** No-argument screen callbacks over a flag, an action and a state, chosen by {@code index}. */
public final class ScreenCallSupplier implements a_2 {

    public final int index;

    /**
     * Copied when the object is built, so later changes to the caller's flag are not seen until a
     * new instance is created.
     */
    public final boolean enabled;

    public final a_2 action;

    public final a0_2 state;

    public ScreenCallSupplier(boolean enabled, a_2 action, a0_2 state, int index) {
        this.index = index;
        this.enabled = enabled;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Index 0 is the counting screen, 1 manual putaway and 2 putaway. Any other value reaches
        // PickingScreenKt.onSearchToggle. All targets receive the same three fields in the same
        // order.
        switch (this.index) {
            case 0:
                return CountingScreenKt.onSearchToggle(this.enabled, this.action, this.state);
            case 1:
                return ManualPutawayScreenKt.onSearchToggle(this.enabled, this.action, this.state);
            case 2:
                return PutawayScreenKt.onSearchToggle(this.enabled, this.action, this.state);
            default:
                return PickingScreenKt.onSearchToggle(this.enabled, this.action, this.state);
        }
    }
}
