/*
 * Turns a one-argument callback into a call that pairs the captured MutableState with the incoming
 * value. branch decides both the target function and the type obj is cast to, so the argument the
 * caller feeds must match the branch.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;

public final class DropdownLambda implements Function1 {
    public final MutableState state;
    // Selects which call invoke forwards to.
    public final int branch;

    public DropdownLambda(MutableState state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return AutoDropdownTextFieldKt.onTextChanged(state, (TextFieldValue) obj);
            case 1:
                return AutoDropdownTextFieldKt.onItemSelected(state, (LayoutCoordinates) obj);
            case 2:
                return DatePickerDialogKt.onDateSelected(state, (LocalDate) obj);
            case 3:
                return ListSheetKt.updateSearchQuery(state, (TextFieldValue) obj);
            // Any branch other than 0 to 3 reaches here. obj is unboxed to boolean, so a null
            // argument throws NullPointerException before setSheetVisible is called.
            default:
                boolean booleanValue = (Boolean) obj;
                return ScanSheetKt.setSheetVisible(state, booleanValue);
        }
    }
}
