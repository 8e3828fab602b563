/*
 * Adapts one of three per-item content functions from the checking detail screen to the
 * two-argument Function2 shape, chosen by kind. Each instance captures the screen state, the event
 * callback and an item index. On invoke it passes them along with the Composer and int it
 * receives.
 */
package com.zalvovel.presentation.checking;

import com.zalvovel.presentation.checking.contracts.CheckingDetailContract;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckingDetailIndexHandler implements Function2 {
    public final int kind;
    public final CheckingDetailContract.State state;
    public final Function1 callback;
    public final int index;

    /**
     * The third parameter is the item index and the fourth is the kind. Both are ints, so swapping
     * them at a call site still compiles but renders the wrong content for the wrong row.
     */
    public CheckingDetailIndexHandler(CheckingDetailContract.State state, Function1 onEvent, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.callback = onEvent;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int intValue;
        switch (this.kind) {
            case 0:
                {
                    composer = (Composer) obj;
                    intValue = ((Integer) obj2).intValue();
                    CheckingDetailContract.State state = this.state;
                    Function1 onEvent = this.callback;
                    int i = this.index;
                    return CheckingDetailScreenKt.itemRowContent(state, onEvent, i, composer, intValue);
                }
            case 1:
                {
                    composer = (Composer) obj;
                    intValue = ((Integer) obj2).intValue();
                    CheckingDetailContract.State state = this.state;
                    Function1 onEvent = this.callback;
                    int i = this.index;
                    return CheckingDetailScreenKt.itemDetailContent(state, onEvent, i, composer, intValue);
                }
            // Any kind other than 0 or 1 renders the action content, for example kind 2 or kind 7.
            default:
                {
                    composer = (Composer) obj;
                    intValue = ((Integer) obj2).intValue();
                    CheckingDetailContract.State state = this.state;
                    Function1 onEvent = this.callback;
                    int i = this.index;
                    return CheckingDetailScreenKt.itemActionContent(state, onEvent, i, composer, intValue);
                }
        }
    }
}
