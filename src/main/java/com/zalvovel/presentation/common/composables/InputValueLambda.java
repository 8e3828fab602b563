/*
 * Turns a TextFieldValue callback into a call to one of two text-change handlers, passing along
 * the captured enabled flag and callbacks. The two targets take state and onValueChange in
 * opposite positions, and each branch reproduces its target's order.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * state holds a Function0 for branch 0 and a MutableState for branch 1. The constructor used fixes
 * both the branch and that type.
 */
public final class InputValueLambda implements Function1 {
    public final boolean enabled;
    public final Object state;
    public final Function1 onValueChange;
    // Selects which call invoke forwards to.
    public final int branch;

    /**
     * The two overloads differ only in parameter order. Putting the Function0 second selects
     * branch 0, and putting the MutableState last selects branch 1.
     */
    public InputValueLambda(boolean enabled, Function0 state, Function1 onValueChange) {
        this.branch = 0;
        this.enabled = enabled;
        this.state = state;
        this.onValueChange = onValueChange;
    }

    public InputValueLambda(boolean enabled, Function1 onValueChange, MutableState state) {
        this.branch = 1;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        if (branch == 0) {
            Function0 state = (Function0) this.state;
            Function1 onValueChange = this.onValueChange;
            TextFieldValue textValue = (TextFieldValue) value;
            return MyInputKt.handleMyInputChange(enabled, state, onValueChange, textValue);
        }

        // This path is reached only by instances built with the second constructor, because both
        // constructors set branch and the field is final, so state here is the MutableState that
        // constructor received.
        MutableState state = (MutableState) this.state;
        TextFieldValue textValue = (TextFieldValue) value;
        return SearchInputKt.onKeywordChanged(enabled, onValueChange, state, textValue);
    }
}
