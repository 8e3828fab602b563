/*
 * Serves two three-argument callbacks with one Function3 class. Route 0 passes the captured
 * MainActivity and two MutableStates, plus the call's Boolean and two Strings, to
 * applyUpdateState. Any other route passes a captured String and two Function0s, plus the call's
 * ColumnScope, Composer and Integer, to updateSheetContent.
 */
package com.zalvovel;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ThreeArgRouter implements Function3 {
    public final int $dispatchIndex;
    /**
     * Holds the MainActivity in route 0 but a String in every other route, so the receiver's type
     * must match the route passed to the constructor.
     */
    public final Object $this;
    public final Object arg;
    public final Object third;

    @Override
    public final Object invoke(Object first, Object second, Object last) {
        switch ($dispatchIndex) {
            case 0:
                return MainActivity$onCreate$3$2$1.applyUpdateState((MainActivity) this.$this, (MutableState) this.arg, (MutableState) this.third, (Boolean) first, (String) second, (String) last);
            default:
                return MainActivityKt.updateSheetContent((String) this.$this, (Function0) this.arg, (Function0) this.third, (ColumnScope) first, (Composer) second, (Integer) last);
        }
    }

    public ThreeArgRouter(Object receiver, Object argument, Object thirdArgument, int dispatchIndex) {
        this.$dispatchIndex = dispatchIndex;
        this.$this = receiver;
        this.arg = argument;
        this.third = thirdArgument;
    }
}
