/*
 * Picks one of three action rows of the counting inception screen and renders it with a captured
 * event handler and screen state. invoke unpacks its three arguments into an
 * AnimatedVisibilityScope, a Composer and an int, then calls palletActionsRow, serialActionsRow or
 * qualifierActionsRow with onEvent and state first and the unpacked values after.
 */
package com.zalvovel.presentation.counting;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.zalvovel.presentation.counting.contracts.CountingInceptionContract;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.runtime.Composer;

/** Row content of the counting inception screen, chosen by {@code index}. */
public final class CountingInceptionInvoker implements Function3<Object, Object, Object, Object> {

    public final int index;

    public final Function1 onEvent;

    public final CountingInceptionContract.State state;

    /**
     * Always sets index 2, which falls to the default branch and renders the qualifier row; the
     * pallet row (0) and serial row (1) need the three-argument constructor, whose parameters come
     * in a different order.
     */
    public CountingInceptionInvoker(Function1 onEvent, CountingInceptionContract.State state) {
        this.index = 2;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All three casts run before the switch, so every index needs the same argument types; a
        // null third argument throws NullPointerException on unboxing.
        int index = this.index;
        AnimatedVisibilityScope $this$OutlinedTextField = (AnimatedVisibilityScope) obj;
        Composer content = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        switch (index) {
            case 0:
                return CountingInceptionScreenKt.palletActionsRow(this.onEvent, this.state, $this$OutlinedTextField, content, changed);
            case 1:
                return CountingInceptionScreenKt.serialActionsRow(this.onEvent, this.state, $this$OutlinedTextField, content, changed);
            default:
                return CountingInceptionScreenKt.qualifierActionsRow(this.onEvent, this.state, $this$OutlinedTextField, content, changed);
        }
    }

    public CountingInceptionInvoker(CountingInceptionContract.State state, Function1 onEvent, int index) {
        this.index = index;
        this.state = state;
        this.onEvent = onEvent;
    }
}
