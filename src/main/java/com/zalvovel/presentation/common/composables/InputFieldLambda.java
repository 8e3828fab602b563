/*
 * Adapts a focus-change callback. Each branch receives a FocusState and forwards it, together with
 * the captured enabled flag, keyboard controller and MutableState, to the onFocusChanged of one of
 * three input files. The argument order is the same for all three targets, so the branch number
 * alone decides whose focus logic runs.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function1;

public final class InputFieldLambda implements Function1 {
    public final boolean enabled;
    public final SoftwareKeyboardController textState;
    public final MutableState state;
    // Selects which call invoke forwards to.
    public final int branch;

    public InputFieldLambda(boolean enabled, SoftwareKeyboardController textState, MutableState state, int branch) {
        this.branch = branch;
        this.enabled = enabled;
        this.textState = textState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        if (branch == 0) {
            MutableState state = this.state;
            FocusState focusState = (FocusState) obj;
            return InputTextFieldKt.onFocusChanged(enabled, textState, state, focusState);
        }
        if (branch == 1) {
            MutableState state = this.state;
            FocusState focusState = (FocusState) obj;
            return MyInputKt.onFocusChanged(enabled, textState, state, focusState);
        }
        // Every branch other than 0 and 1 routes to SearchInputKt's handler, so an out-of-range
        // number does not fail but behaves like the search input.
        MutableState state = this.state;
        FocusState focusState = (FocusState) obj;
        return SearchInputKt.onFocusChanged(enabled, textState, state, focusState);
    }
}
