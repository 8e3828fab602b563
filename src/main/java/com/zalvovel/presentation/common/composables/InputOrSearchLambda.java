/*
 * Captures two flags, a keyboard controller and a MutableState. On invoke it forwards all four in
 * the same order, either to MyInputKt.buildMyInput for branch 0 or to
 * SearchInputKt.hideKeyboardIfNeeded for anything else.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

public final class InputOrSearchLambda implements Function0 {
    public final boolean enabled;
    public final boolean readOnly;
    public final SoftwareKeyboardController textState;
    public final MutableState state;
    // Selects which call invoke forwards to.
    public final int branch;

    public InputOrSearchLambda(boolean enabled, boolean readOnly, SoftwareKeyboardController textState, MutableState state, int branch) {
        this.branch = branch;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textState = textState;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested, so branch 1 and any other value, negative included, take the search
        // path.
        if (branch == 0) {
            SoftwareKeyboardController textState = this.textState;
            MutableState state = this.state;
            return MyInputKt.buildMyInput(enabled, readOnly, textState, state);
        }
        SoftwareKeyboardController textState = this.textState;
        MutableState state = this.state;
        return SearchInputKt.hideKeyboardIfNeeded(enabled, readOnly, textState, state);
    }
}
