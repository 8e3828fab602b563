/*
 * Binds a FocusRequester to the updateState function of one of four detail screens so that it can
 * run later as a no-argument Function0. kind picks the screen: 0 is checking, 1 is manual putaway,
 * 2 is picking, and any other value is putaway.
 */
package com.zalvovel.presentation.checking;

import com.zalvovel.presentation.manual_putaway.ManualPutawayDetailScreenKt;
import com.zalvovel.presentation.picking.PickingDetailScreenKt;
import com.zalvovel.presentation.putaway.PutawayDetailScreenKt;

// Updates the stored state on one of the detail screens, selected by kind.
public final class DetailNavigationAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * The same instance is passed to whichever updateState kind selects, on every invoke.
     */
    public final androidx.compose.ui.focus.FocusRequester state;

    public DetailNavigationAction(androidx.compose.ui.focus.FocusRequester state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CheckingDetailScreenKt.updateState(state);
            case 1:
                return ManualPutawayDetailScreenKt.updateState(state);
            case 2:
                return PickingDetailScreenKt.updateState(state);
            default:
                return PutawayDetailScreenKt.updateState(state);
        }
    }
}
