package com.zalvovel.presentation.common.composables;

import M.N1_2;

import c4.a_2;
import c4.c_2;

/** One-argument handler around a captured action; {@code kind} selects the target. */
public final class ThrowableHandler implements c_2 {
    public final int kind;
    public final a_2 action;

    public ThrowableHandler(a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 takes a dismiss value; the other kinds expect a Throwable. Any kind beyond 1
        // uses the plain sort list's error handler.
        switch (this.kind) {
            case 0:
                return DetailItemKt.onDismissValueChange(this.action, (N1_2) obj);
            case 1:
                return SortBottomSheetKt.onMapSortSelectError(this.action, (Throwable) obj);
            default:
                return SortBottomSheetKt.onSortSelectError(this.action, (Throwable) obj);
        }
    }
}
