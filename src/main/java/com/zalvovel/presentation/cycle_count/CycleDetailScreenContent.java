/*
 * Packages a cycle-detail state and event callback as a two-argument composable lambda. When
 * Compose calls invoke with a Composer and an integer, the stored kind picks either the row or the
 * footer renderer in CycleDetailScreenKt, and the stored values and call arguments are passed
 * through unchanged.
 */
package com.zalvovel.presentation.cycle_count;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract;

public final class CycleDetailScreenContent implements Function2 {
    // Selects which screen part this instance renders.
    public final int kind;

    public final CycleDetailContract.State state;

    public final Function1 onEvent;

    public final int changed;

    public CycleDetailScreenContent(CycleDetailContract.State state, Function1 onEvent, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // The second argument arrives boxed and is cast and unboxed here, so anything other than
        // an Integer throws ClassCastException.
        int intValue = (Integer) forceArg;
        switch (kind) {
            case 0:
                return CycleDetailScreenKt.cycleDetailRow(this.state, this.onEvent, this.changed, composer, intValue);
            // Any kind other than 0, such as 1 or -1, falls through to the footer.
            default:
                return CycleDetailScreenKt.cycleDetailFooter(this.state, this.onEvent, this.changed, composer, intValue);
        }
    }
}
