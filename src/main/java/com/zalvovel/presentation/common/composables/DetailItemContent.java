/*
 * Adapts a SwipeToDismissBoxState into a three-argument composable function. Each invoke call
 * unpacks a RowScope, the composer and the changed flags, then draws either the swipe background
 * icons or the plain swipe background for that state.
 */
package com.zalvovel.presentation.common.composables;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SwipeToDismissBoxState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;


/** Swipe background content for a detail item; {@code kind} selects the target. */
public final class DetailItemContent implements Function3 {
    public final int kind;
    public final SwipeToDismissBoxState state;

    public DetailItemContent(SwipeToDismissBoxState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        RowScope scope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument is unboxed, so a null throws NullPointerException and a non-Integer
        // throws ClassCastException.
        int changed = (Integer) obj3;
        // Kind 0 draws the icon background. Any other kind draws the plain background.
        switch (kind) {
            case 0:
                return DetailItemKt.swipeBackgroundIcons(this.state, scope, composer, changed);
            default:
                return DetailItemKt.swipeBackground(this.state, scope, composer, changed);
        }
    }
}
