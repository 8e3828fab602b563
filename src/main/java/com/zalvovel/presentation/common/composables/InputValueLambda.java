package com.zalvovel.presentation.common.composables;

import Q.a0_2;

import Q0.z_2;

/**
 * state holds a c4.a_2 for branch 0 and an a0_2 for branch 1. The constructor used fixes both the
 * branch and that type.
 */
public final class InputValueLambda implements c4.c_2 {
    public final boolean enabled;
    public final Object state;
    public final c4.c_2 onValueChange;
    // Selects which call invoke forwards to.
    public final int branch;

    public InputValueLambda(boolean enabled, c4.a_2 state, c4.c_2 onValueChange) {
        this.branch = 0;
        this.enabled = enabled;
        this.state = state;
        this.onValueChange = onValueChange;
    }

    /**
     * Unlike the other constructor, this one takes onValueChange second and state third. Overload
     * resolution depends on the type of the second argument.
     */
    public InputValueLambda(boolean enabled, c4.c_2 onValueChange, a0_2 state) {
        this.branch = 1;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        if (branch == 0) {
            c4.a_2 state = (c4.a_2) this.state;
            c4.c_2 onValueChange = this.onValueChange;
            z_2 textValue = (z_2) value;
            return MyInputKt.handleMyInputChange(enabled, state, onValueChange, textValue);
        }

        a0_2 state = (a0_2) this.state;
        z_2 textValue = (z_2) value;
        return SearchInputKt.onKeywordChanged(enabled, onValueChange, state, textValue);
    }
}
