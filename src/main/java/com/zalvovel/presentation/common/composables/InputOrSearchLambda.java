package com.zalvovel.presentation.common.composables;

import C0.Z0_2;

import Q.a0_2;

/**
 * Branch 0 forwards to the MyInput builder, and every other value goes to the search input's
 * keyboard hiding. Both receive enabled, readOnly, textState and state in that order.
 */
public final class InputOrSearchLambda implements c4.a_2 {
    public final boolean enabled;
    public final boolean readOnly;
    public final Z0_2 textState;
    public final a0_2 state;
    // Selects which call invoke forwards to.
    public final int branch;

    public InputOrSearchLambda(boolean enabled, boolean readOnly, Z0_2 textState, a0_2 state, int branch) {
        this.branch = branch;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textState = textState;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (branch == 0) {
            Z0_2 textState = this.textState;
            a0_2 state = this.state;
            return MyInputKt.buildMyInput(enabled, readOnly, textState, state);
        }
        Z0_2 textState = this.textState;
        a0_2 state = this.state;
        return SearchInputKt.hideKeyboardIfNeeded(enabled, readOnly, textState, state);
    }
}
