package com.zalvovel.presentation.common.composables;

import C0.Z0_2;

import Q.a0_2;

/**
 * All three branches pass the same arguments in the same order. They differ only in which
 * composable's focus handler receives them.
 */
public final class InputFieldLambda implements c4.c_2 {
    public final boolean enabled;
    public final Z0_2 textState;
    public final a0_2 state;
    // Selects which call invoke forwards to.
    public final int branch;

    public InputFieldLambda(boolean enabled, Z0_2 textState, a0_2 state, int branch) {
        this.branch = branch;
        this.enabled = enabled;
        this.textState = textState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        if (branch == 0) {
            a0_2 state = this.state;
            h0.q_2 focusState = (h0.q_2) obj;
            return InputTextFieldKt.onFocusChanged(enabled, textState, state, focusState);
        }
        if (branch == 1) {
            a0_2 state = this.state;
            h0.q_2 focusState = (h0.q_2) obj;
            return MyInputKt.onFocusChanged(enabled, textState, state, focusState);
        }
        // Any branch other than 0 or 1 reaches the search-input handler.
        a0_2 state = this.state;
        h0.q_2 focusState = (h0.q_2) obj;
        return SearchInputKt.onFocusChanged(enabled, textState, state, focusState);
    }
}
