/*
 * Wraps a zero-argument action as a one-argument handler. Each invoke call passes that action and
 * the incoming argument to a target picked by kind: a swipe dismiss change on a detail item, or an
 * error from a map-sort or plain sort selection.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.material3.SwipeToDismissBoxValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** One-argument handler around a captured action; {@code kind} selects the target. */
public final class ThrowableHandler implements Function1 {
    public final int kind;
    public final Function0 action;

    public ThrowableHandler(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type differs by kind. Kind 0 expects a SwipeToDismissBoxValue, and all
        // other kinds expect a Throwable. A wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DetailItemKt.onDismissValueChange(this.action, (SwipeToDismissBoxValue) obj);
            case 1:
                return SortBottomSheetKt.onMapSortSelectError(this.action, (Throwable) obj);
            default:
                return SortBottomSheetKt.onSortSelectError(this.action, (Throwable) obj);
        }
    }
}
