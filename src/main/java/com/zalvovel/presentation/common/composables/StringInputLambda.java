/*
 * Takes a String and forwards it, with the captured onValueChange and onDone callbacks, to
 * InputTextFieldKt.submitText when branch is 0 or to ScanSheetKt.handleScanResult for any other
 * branch. Both targets take the same three arguments in the same order.
 */
package com.zalvovel.presentation.common.composables;

public final class StringInputLambda implements c4.c_2 {
    public final c4.c_2 onValueChange;
    public final c4.a_2 onDone;
    // Selects which call invoke forwards to.
    public final int branch;

    public StringInputLambda(c4.c_2 onValueChange, c4.a_2 onDone, int branch) {
        this.branch = branch;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj) {
        if (branch == 0) {
            c4.a_2 onDone = this.onDone;
            String text = (String) obj;
            return InputTextFieldKt.submitText(onValueChange, onDone, text);
        }
        c4.a_2 onDone = this.onDone;
        String text = (String) obj;
        return ScanSheetKt.handleScanResult(onValueChange, onDone, text);
    }
}
