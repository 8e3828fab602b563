/*
 * Puts four unrelated one-argument callbacks behind one Function1 type. kind, fixed at
 * construction, picks the target, and invoke casts its argument to the type that target accepts
 * and returns the target's result. A caller must therefore pass a NavOptionsBuilder for 0, a
 * CheckingDetailContract.Event for 1, a TextFieldValue for 2, and a CheckingContract.Event for
 * anything else; a mismatch throws ClassCastException.
 */
package com.zalvovel.presentation.checking;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

import com.zalvovel.presentation.checking.contracts.CheckingContract;
import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;

// Single-argument callbacks of the checking screens, selected by kind.
public final class DetailEventHandler implements Function1 {
    public final int kind;

    public DetailEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return CheckingDetailScreenKt$CheckingDetailScreen$2$1$1.configure((NavOptionsBuilder) arg);
            case 1:
                return CheckingDetailScreenKt.handleEvent((CheckingDetailContract.Event) arg);
            case 2:
                return CheckingDetailScreenKt.handleTextValue((TextFieldValue) arg);
            // Any kind other than 0, 1 or 2 lands here, and the event goes to the checking list
            // screen's handler rather than the detail screen's handler.
            default:
                return CheckingScreenKt.handleEvent((CheckingContract.Event) arg);
        }
    }
}
