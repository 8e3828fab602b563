/*
 * Wraps one MutableState as a no-argument callback so a single class can serve eleven different
 * composable actions. invoke passes the stored state to the function that branch selects and
 * returns that function's result unchanged.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final MutableState state;
    // Selects which call invoke forwards to.
    public final int branch;

    /**
     * The state is stored without any check, so a null state reaches whichever target function
     * branch selects.
     */
    public ActionLambda(MutableState state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                return AutoDropdownTextFieldKt.dismissMenu(state);
            case 1:
                return AutoDropdownTextFieldKt.clearSelection(state);
            case 2:
                return BaseListItemKt.onItemClick(state);
            case 3:
                return ComboBoxKt.openMenu(state);
            case 4:
                return ComboBoxKt.closeMenu(state);
            case 5:
                return DetailCardKt.onCardClick(state);
            case 6:
                return DetailItemKt.toggleState(state);
            case 7:
                return InputTextFieldKt.markFocused(state);
            case 8:
                return InputTextFieldKt.markUnfocused(state);
            case 9:
                return SearchInputKt.resetFocusState(state);
            // Any branch outside 0 to 9, negative values included, lands here and calls
            // setFocusedTrue, so an unexpected number never throws but silently runs this action.
            default:
                return SearchInputKt.setFocusedTrue(state);
        }
    }
}
