package com.zalvovel.presentation.common.composables;

import Q.a0_2;

import Q0.z_2;

import w4.b_2;

/**
 * Every branch shares the one state and differs only in the type it casts obj to and the handler
 * it calls.
 */
public final class DropdownLambda implements c4.c_2 {
    public final a0_2 state;
    // Selects which call invoke forwards to.
    public final int branch;

    public DropdownLambda(a0_2 state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return AutoDropdownTextFieldKt.onTextChanged(state, (z_2) obj);
            case 1:
                return AutoDropdownTextFieldKt.onItemSelected(state, (z0.t_2) obj);
            case 2:
                return DatePickerDialogKt.onDateSelected(state, (b_2) obj);
            case 3:
                return ListSheetKt.updateSearchQuery(state, (z_2) obj);
            // Covers branch 4 and any unmatched value. obj is unboxed here, so a null throws
            // NullPointerException.
            default:
                boolean booleanValue = (Boolean) obj;
                return ScanSheetKt.setSheetVisible(state, booleanValue);
        }
    }
}
