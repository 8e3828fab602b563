/*
 * Wraps a navigator and a checking row into a no-argument Kotlin Function0, so that one row action
 * can be handed out as a callback and run later. invoke picks the matching static action in
 * CheckingDetailScreenKt by kind and returns whatever that action returns.
 */
package com.zalvovel.presentation.checking;

import com.zalvovel.data.checking.models.CheckingListRow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of the row actions of the checking detail screen for the stored row.
public final class CheckingDetailAction implements Function0 {
    /**
     * Fixed at construction: 0 selects the primary action, 1 the secondary, and any other value
     * falls through to the tertiary action.
     */
    public final int kind;
    public final Function1 navigator;
    public final CheckingListRow row;

    public CheckingDetailAction(Function1 navigator, CheckingListRow row, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.row = row;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CheckingDetailScreenKt.primaryRowAction(navigator, row);
            case 1:
                return CheckingDetailScreenKt.secondaryRowAction(navigator, row);
            default:
                return CheckingDetailScreenKt.tertiaryRowAction(navigator, row);
        }
    }
}
