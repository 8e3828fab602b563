/*
 * Forwards a no-argument call to the search-toggle function of the counting, manual putaway,
 * putaway or picking screen, passing the captured flag, action and mutable state in that order.
 * Indexes 0 to 2 pick the first three screens; any other index reaches the picking screen.
 */
package com.zalvovel.presentation.counting;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import com.zalvovel.presentation.manual_putaway.ManualPutawayScreenKt;
import com.zalvovel.presentation.manual_putaway.PutawayScreenKt;
import com.zalvovel.presentation.picking.PickingScreenKt;

/** No-argument screen callbacks over a flag, an action and a state, chosen by {@code index}. */
public final class ScreenCallSupplier implements Function0 {

    public final int index;

    public final boolean enabled;

    /**
     * Passed on unchanged; invoke never calls it itself.
     */
    public final Function0 action;

    /**
     * Passed on unchanged as the third argument of the chosen onSearchToggle.
     */
    public final MutableState state;

    public ScreenCallSupplier(boolean enabled, Function0 action, MutableState state, int index) {
        this.index = index;
        this.enabled = enabled;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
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
